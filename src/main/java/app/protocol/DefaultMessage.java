/*
 * Fixed-header message with type 2 and subtype 0 and no fields of its own.
 */
package app.protocol;

public final class DefaultMessage extends AbstractMessage {
   public DefaultMessage() {
      super((byte)2, (byte)0);
   }
}
