// Stand-in for the outlined last step of a Kotlin data-class toString (see k.I_2.g) under the
// name the decompiled callers import (support.HashCombiner).
package support;

public final class HashCombiner {
    private HashCombiner() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return k.I_2.g(builder, value, suffix);
    }
}
