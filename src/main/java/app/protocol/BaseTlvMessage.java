/*
 * Thin abstract layer that hands type and subtype to the TlvMessage header constructor.
 */
package app.protocol;

public abstract class BaseTlvMessage extends TlvMessage {
   public BaseTlvMessage(byte type, byte subtype) {
      super(type, subtype);
   }
}
