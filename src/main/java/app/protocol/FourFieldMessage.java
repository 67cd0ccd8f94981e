/*
 * Message holding four raw byte arrays as TLV entries 0 to 3. encodeFields stores them as entries
 * before the base class writes the buffer, and decodeFields reads them back after the base class
 * parses it.
 */
package app.protocol;

public final class FourFieldMessage extends BaseTlvMessage {
   public byte[] first;
   public byte[] second;
   public byte[] third;
   public byte[] fourth;

   public FourFieldMessage(byte type, byte subtype) {
      super(type, subtype);
   }

   @Override
   public final boolean encodeFields() {
      // A null field becomes an entry encoded with length zero.
      this.setEntry(0, this.first);
      this.setEntry(1, this.second);
      this.setEntry(2, this.third);
      this.setEntry(3, this.fourth);
      super.encodeFields();
      return true;
   }

   @Override
   public final boolean decodeFields() {
      if (!super.decodeFields()) {
         return false;
      } else {
         // Each field is null when the parsed buffer lacks that entry.
         this.first = this.getEntryBytes(0);
         this.second = this.getEntryBytes(1);
         this.third = this.getEntryBytes(2);
         this.fourth = this.getEntryBytes(3);
         return true;
      }
   }
}
