// Stand-in for kotlin.collections.ArraysKt's byte-array helpers (R8 name I5.e_2): Z0 is
// plus(first, second) (concatenation), Y0 is copyOf(array).
package I5;

import kotlin.collections.ArraysKt;

public final class e_2 {
    private e_2() {
    }

    public static byte[] Z0(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    public static byte[] Y0(byte[] array) {
        return java.util.Arrays.copyOf(array, array.length);
    }
}
