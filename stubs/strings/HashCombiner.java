// Stand-in for an outlined step of a Kotlin data-class hashCode (see k.I_2.c) under the name the
// decompiled callers import (strings.HashCombiner).
package strings;

public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combineString(Object value, int acc, int factor) {
        return k.I_2.c(value, acc, factor);
    }
}
