// Stand-in for an R8 bag of outlined Kotlin data-class helpers (k.I_2): hashCode steps and
// string concatenation as the decompiled callers use them.
package k;

public final class I_2 {
    private I_2() {
    }

    /** One hashCode step: (acc + value.hashCode()) * factor. */
    public static int c(Object value, int acc, int factor) {
        return (acc + value.hashCode()) * factor;
    }

    /** first + second (string concatenation). */
    public static String e(String first, Object second) {
        return first + second;
    }

    /** a + b + c (string concatenation). */
    public static String f(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** The last step of a data-class toString: builder + value + suffix. */
    public static String g(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
