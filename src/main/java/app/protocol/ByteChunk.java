/*
 * Holds the bytes of one TlvMessage entry; the data may be null.
 */
package app.protocol;

public final class ByteChunk {
   public final byte[] data;

   public ByteChunk(byte[] data) {
      this.data = data;
   }
}
