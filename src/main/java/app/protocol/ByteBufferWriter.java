/*
 * Growable byte buffer with a logical length. Every method that changes the length calls the
 * subclass's updateLength hook, so a subclass can mirror that length into the buffer itself.
 * Writes append at length, setBytes replaces the whole content, and toByteArray copies out the
 * used prefix.
 */
package app.protocol;

import support.RuntimeHelpers;

public abstract class ByteBufferWriter {
   /**
    * Starts at 256 bytes; only the first length bytes are content and the rest is spare capacity.
    */
   public byte[] buffer = new byte[256];
   public int length;

   public final void writeByte(byte value) {
      this.ensureCapacity(this.length + 1);
      byte[] data = this.buffer;
      int position = this.length;
      this.length = position + 1;
      data[position] = value;
      this.updateLength();
   }

   public final void writeBytes(byte[] bytes) {
      RuntimeHelpers.checkNotNullParameter("b", bytes);
      // An empty input changes nothing and skips updateLength.
      if (bytes.length != 0) {
         this.ensureCapacity(this.length + bytes.length);
         System.arraycopy(bytes, 0, this.buffer, this.length, bytes.length);
         this.length = bytes.length + this.length;
         this.updateLength();
      }
   }

   // Grows the buffer to at least the requested size, doubling where that is enough
   public final void ensureCapacity(int required) {
      byte[] current = this.buffer;
      if (required > current.length) {
         int newSize = required;
         // With 256 bytes, a request for 300 grows the buffer to 512, and a request for 600 grows
         // it to exactly 600.
         if (required < current.length * 2) {
            newSize = current.length * 2;
         }

         byte[] grown = new byte[newSize];
         // Copies the whole old array, spare bytes included, so content up to length survives the
         // growth.
         System.arraycopy(current, 0, grown, 0, current.length);
         this.buffer = grown;
      }
   }

   public abstract void updateLength();

   public final byte[] toByteArray() {
      int size = this.length;
      // Returns null, not an empty array, when nothing has been written.
      if (size <= 0) {
         return null;
      } else {
         byte[] result = new byte[size];
         System.arraycopy(this.buffer, 0, result, 0, size);
         return result;
      }
   }

   public final void setBytes(byte[] bytes) {
      int size = bytes.length;
      if (size == 0) {
         // An empty input clears the content only if there was some, and leaves capacity and old
         // bytes in place.
         if (this.length > 0) {
            this.length = 0;
            this.updateLength();
         }
      } else {
         // Overwrites from offset 0; length becomes the input's length, so any longer old content
         // is cut off.
         this.ensureCapacity(size);
         System.arraycopy(bytes, 0, this.buffer, 0, bytes.length);
         this.length = bytes.length;
         this.updateLength();
      }
   }
}
