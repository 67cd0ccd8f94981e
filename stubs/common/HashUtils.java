// Stand-in for the null check of an R8-unboxed enum parameter (see B.f_2.v) under the name the
// decompiled callers import (common.HashUtils).
package common;

public final class HashUtils {
    private HashUtils() {
    }

    public static void checkParameter(String name, int value) {
        B.f_2.v(name, value);
    }
}
