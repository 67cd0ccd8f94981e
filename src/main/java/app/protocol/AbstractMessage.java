/*
 * Adds no behaviour; it passes type and subtype to the TlvMessage header constructor.
 */
package app.protocol;

public abstract class AbstractMessage extends BaseTlvMessage {
   public AbstractMessage(byte type, byte subtype) {
      super(type, subtype);
   }
}
