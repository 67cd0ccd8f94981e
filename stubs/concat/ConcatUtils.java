// Stand-in for an outlined Kotlin string template (concatenation of its parts) under the name
// the decompiled callers import.
package concat;

public final class ConcatUtils {
    private ConcatUtils() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
