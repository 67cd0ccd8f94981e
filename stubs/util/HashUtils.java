// Stand-in for the outlined steps of Kotlin data-class hashCode/toString (see B.f_2 and k.I_2)
// under the name the decompiled callers import (util.HashUtils).
package util;

public final class HashUtils {
    private HashUtils() {
    }

    public static int hashBoolean(boolean value, int acc, int factor) {
        return B.f_2.i(value, acc, factor);
    }

    public static int combineBoolean(boolean value, int acc, int factor) {
        return B.f_2.i(value, acc, factor);
    }

    public static int hashInt(int value, int acc, int factor) {
        return B.f_2.h(value, acc, factor);
    }

    public static int combineInt(int value, int acc, int factor) {
        return B.f_2.h(value, acc, factor);
    }

    public static String appendValue(StringBuilder builder, Object value, String suffix) {
        return k.I_2.g(builder, value, suffix);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return k.I_2.g(builder, value, suffix);
    }
}
