/*
 * Encryptable message with one raw byte array as TLV entry 0, set before the base encode and read
 * after the base decode.
 */
package app.protocol;

public final class SingleFieldMessage extends CryptoMessage {
   public byte[] value;

   public SingleFieldMessage(byte type, byte subtype) {
      super(type, subtype);
   }

   @Override
   public final boolean encodeFields() {
      this.setEntry(0, this.value);
      super.encodeFields();
      return true;
   }

   @Override
   public final boolean decodeFields() {
      if (!super.decodeFields()) {
         return false;
      } else {
         // Null when the parsed buffer has no entry 0.
         this.value = this.getEntryBytes(0);
         return true;
      }
   }
}
