// Stand-in for kotlin.collections.ArraysKt.copyOfRange(byte[], from, to) under the name the
// decompiled callers import.
package app.stdlib;

public final class ByteArrayOps {
    private ByteArrayOps() {
    }

    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
        return kotlin.collections.ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }
}
