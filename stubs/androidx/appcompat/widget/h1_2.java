// Stand-in for an R8-outlined string-building helper that the decompiled code names
// androidx.appcompat.widget.h1_2: each member is the plain StringBuilder chain it replaced.
package androidx.appcompat.widget;

public final class h1_2 {
    private h1_2() {
    }

    public static String j(String first, Object second, String third) {
        return first + second + third;
    }

    public static String k(String first, Object second) {
        return first + second;
    }

    public static String l(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static StringBuilder n(String first, int value, String third) {
        return new StringBuilder(first).append(value).append(third);
    }

    public static String u(String first, String second) {
        return first + second;
    }
}
