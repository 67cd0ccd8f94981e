/*
 * Static byte helpers: hash returns the 20-byte SHA-1 digest and concat returns a new array of
 * first followed by second, with null input read as empty in both.
 */
package bytes;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/** Byte-array helpers of the mobile-id signer: SHA-1 hashing and concatenation. */
public final class ByteArrayOps {
    private ByteArrayOps() {
    }

    public static byte[] hash(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data != null ? data : new byte[0]);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] a = first != null ? first : new byte[0];
        byte[] b = second != null ? second : new byte[0];
        // Example: {1,2} and {3} give copyOf {1,2,0}, then arraycopy writes 3 at index 2.
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    public static byte[] copyOfRange(byte[] data, int from, int to) {
        // Unlike hash and concat, null data is passed on as it is.
        return Arrays.copyOfRange(data, from, to);
    }
}
