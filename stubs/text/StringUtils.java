// Stand-in for an outlined step of a Kotlin data-class toString (builder + value + suffix) under
// the name the decompiled callers import.
package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static String join(StringBuilder builder, Object value, String suffix) {
        return k.I_2.g(builder, value, suffix);
    }
}
