/*
 * Concrete TLV message with a caller-chosen header and no fields of its own.
 */
package app.protocol;

public final class PlainMessage extends BaseTlvMessage {
   public PlainMessage(byte type, byte subtype) {
      super(type, subtype);
   }
}
