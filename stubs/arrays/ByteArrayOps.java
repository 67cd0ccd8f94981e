// Stand-in for kotlin.collections.ArraysKt.plus(byte[], byte[]) under the name the decompiled
// callers import.
package arrays;

public final class ByteArrayOps {
    private ByteArrayOps() {
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return kotlin.collections.ArraysKt.plus(first, second);
    }
}
