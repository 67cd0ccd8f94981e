/*
 * Type-length-value message kept directly in the inherited byte buffer: a 9-byte header, then
 * entries, each a 4-byte big-endian length followed by that many bytes. Callers fill an indexed
 * list of ByteChunk entries with the set methods, and encodeFields then rebuilds the buffer from
 * the header and that list. decodeFields works the other way, splitting the buffer after the
 * header back into the list. updateLength keeps header bytes 1 to 4 equal to the buffer length
 * minus 5 after every write.
 */
package app.protocol;

import support.RuntimeHelpers;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

public class TlvMessage extends ByteBufferWriter {
   /**
    * Indexed entries; gaps and null-valued entries both encode with length 0.
    */
   public final Vector entries = new Vector(64);
   /**
    * Set only when a decodeFields run completes.
    */
   public boolean parsed;

   public TlvMessage() {
   }

   // 9-byte header: marker, four length bytes, then four header bytes
   public TlvMessage(byte type, byte subtype) {
      // Each writeByte refreshes the length field, so after the nine writes bytes 1 to 4 hold 4.
      this.writeByte((byte)-85);
      this.writeByte((byte)0);
      this.writeByte((byte)0);
      this.writeByte((byte)0);
      this.writeByte((byte)0);
      this.writeByte((byte)1);
      this.writeByte(type);
      this.writeByte(subtype);
      this.writeByte((byte)0);
   }

   // Stores the length of everything after the first five bytes, big-endian, at bytes 1..4
   @Override
   public final void updateLength() {
      // Example: a 9-byte header plus one entry with a 4-byte length and 3 payload bytes gives
      // length 16, and 11 is stored.
      int total = this.length;
      // A shorter buffer has no complete length field yet, so nothing is written.
      if (total >= 5) {
         int bodyLength = total - 5;
         byte[] data = this.buffer;
         data[1] = (byte)(bodyLength >> 24 & 255);
         data[2] = (byte)(bodyLength >> 16 & 255);
         data[3] = (byte)(bodyLength >> 8 & 255);
         data[4] = (byte)(bodyLength & 255);
      }
   }

   public boolean encodeFields() {
      // Bytes 5 to 8 are saved before the truncation to 5, because the body rewrite starts right
      // after the length field.
      byte[] data = this.buffer;
      byte byte5 = data[5];
      byte byte6 = data[6];
      byte byte7 = data[7];
      byte byte8 = data[8];
      // Truncation drops the old body but keeps capacity; bytes 5 to 8 are then rewritten from the
      // saved copies.
      if (5 < this.length) {
         this.length = 5;
         this.updateLength();
      }
      this.writeByte(byte5);
      this.writeByte(byte6);
      this.writeByte(byte7);
      this.writeByte(byte8);
      // Entries are written in index order, so encoding an unchanged list twice gives the same
      // bytes.
      int count = this.entries.size();

      for(int i = 0; i < count; ++i) {
         byte[] entry = this.getEntryBytes(i);
         byte len0;
         byte len1;
         byte len2;
         byte len3;
         // Both a null ByteChunk and a chunk holding null give length 0 and no payload.
         if (entry != null) {
            len0 = (byte)(entry.length >> 24 & 255);
            len1 = (byte)(entry.length >> 16 & 255);
            len2 = (byte)(entry.length >> 8 & 255);
            len3 = (byte)(entry.length & 255);
         } else {
            len0 = 0;
            len1 = 0;
            len2 = 0;
            len3 = 0;
         }

         this.writeByte(len0);
         this.writeByte(len1);
         this.writeByte(len2);
         this.writeByte(len3);
         // An empty array also writes no payload, since writeBytes ignores it.
         if (entry != null) {
            this.writeBytes(entry);
         }
      }

      return true;
   }

   /**
    * Returns null for an index past the end, a gap, or a chunk whose data is null.
    */
   public final byte[] getEntryBytes(int index) {
      Vector list = this.entries;
      byte[] result = null;
      if (index < list.size()) {
         ByteChunk chunk = (ByteChunk)list.elementAt(index);
         if (chunk != null) {
            result = chunk.data;
         }
      }
      return result;
   }

   /**
    * The entry replaces the target's whole buffer, header included, so it must be a full encoded
    * message; an absent or empty entry, or a failed parse, gives null.
    */
   public final TlvMessage decodeNested(int index, TlvMessage target) {
      byte[] entry = this.getEntryBytes(index);
      if (entry != null && entry.length != 0) {
         target.setBytes(entry);
         return !target.decodeFields() ? null : target;
      }
      return null;
   }

   public final int getInt2(int index) {
      byte[] entry = this.getEntryBytes(index);
      // Reads the first 4 bytes big-endian; returns -1 when the entry is absent.
      return entry != null ? ByteBuffer.wrap(entry).getInt() : -1;
   }

   public final String getString(int index) {
      byte[] entry = this.getEntryBytes(index);
      // ISO-8859-1 maps each byte to one char, which matches setString's encoding.
      return entry != null ? new String(entry, StandardCharsets.ISO_8859_1) : null;
   }

   public boolean decodeFields() {
      int total = this.length;
      Vector list = this.entries;
      // The list is cleared first, so entries from earlier set calls are replaced by what the
      // buffer holds.
      list.removeAllElements();
      // Parsing starts right after the 9-byte header.
      int position = 9;

      try {
         do {
            byte[] data = this.buffer;
            int entryLength = ByteBuffer.wrap(new byte[]{data[position], data[position + 1], data[position + 2], data[position + 3]}).getInt();
            position += 4;
            byte[] entry = null;
            // A length of 0 or less stores a null entry and advances past only the 4 length bytes.
            if (entryLength > 0) {
               int next = entryLength + position;
               int last = next - 1;
               int size = last - position + 1;
               // Example: at position 13 with length 3, next is 16, last is 15 and size is 3. A
               // payload that would run past length is stored as null, but position still jumps
               // past it, which ends the loop.
               if (size > 0 && last < this.length) {
                  entry = new byte[size];
                  System.arraycopy(this.buffer, position, entry, 0, size);
               }
               position = next;
            }
            // Appends at the end, so entry indexes follow wire order.
            this.setEntry(list.size(), entry);
         } while (position < total);
      } catch (Exception e) {
         // Any exception, such as an index past the buffer array, gives false; entries parsed so
         // far stay in the list.
         return false;
      }

      this.parsed = true;
      return true;
   }

   public final void setByte(byte value, int index) {
      this.setEntry(index, new byte[]{value});
   }

   public final void setEntry(int index, byte[] data) {
      Vector list = this.entries;
      // Replaces in place. Otherwise it pads with nulls up to index and appends, so setting index
      // 3 on an empty list leaves 0 to 2 null.
      if (index < list.size()) {
         list.setElementAt(new ByteChunk(data), index);
      } else {
         while(index > list.size()) {
            list.addElement(null);
         }
         list.addElement(new ByteChunk(data));
      }
   }

   public final void setNested(int index, TlvMessage message) {
      if (message != null) {
         // Only a nested message whose own encodeFields succeeds is stored; its full bytes, header
         // included, are the form decodeNested expects.
         if (message.encodeFields()) {
            this.setEntry(index, message.toByteArray());
         }
      }
   }

   public final void setInt(int index, int value) {
      // Stores 4 bytes big-endian, which getInt2 reads back.
      this.setEntry(index, ByteBuffer.allocate(4).putInt(value).array());
   }

   public final void setHeader(byte[] header) {
      RuntimeHelpers.checkNotNullParameter("b", header);
      if (header.length != 0) {
         // A buffer shorter than the header is grown and set to exactly length 9 before the copy.
         if (9 > this.length) {
            this.ensureCapacity(9);
            this.length = 9;
         }

         // Copies the first 9 bytes of the given array, which must hold at least 9 or arraycopy
         // throws; body bytes after offset 9 stay.
         System.arraycopy(header, 0, this.buffer, 0, 9);
         // Rewrites bytes 1 to 4 from the current length, since the copied header brings its own
         // length bytes.
         this.updateLength();
      }
   }

   public final void setString(int index, String value) {
      byte[] bytes;
      if (value != null) {
         // One byte per char; chars outside ISO-8859-1 become the replacement byte.
         bytes = value.getBytes(StandardCharsets.ISO_8859_1);
         RuntimeHelpers.checkNotNullExpressionValue("getBytes(...)", bytes);
      } else {
         bytes = null;
      }

      this.setEntry(index, bytes);
   }
   // The names the records, the signer and the client call: encode/decode run a message's own
   // field layout (records override them and call super), the rest hand on to the members above.
   public boolean encode() {
      return this.encodeFields();
   }

   public boolean decode() {
      return this.decodeFields();
   }

   public final int getInt(int index) {
      return this.getInt2(index);
   }

   public final void putByte(byte value, int index) {
      this.setByte(value, index);
   }

   public final void putBytes(int index, byte[] data) {
      this.setEntry(index, data);
   }

   public final void putValue(int index, String value) {
      this.setString(index, value);
   }

   public final byte[] getEncoded() {
      return this.toByteArray();
   }
}
