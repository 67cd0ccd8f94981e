// Stand-in for the outlined last step of a Kotlin data-class toString (see k.I_2.g) under the
// name the decompiled callers import (text.HashCombiner).
package text;

public final class HashCombiner {
    private HashCombiner() {
    }

    public static String build(StringBuilder builder, Object value, String suffix) {
        return k.I_2.g(builder, value, suffix);
    }
}
