// Stand-in for R8's outlined helpers of an unboxed enum (r.h_2), as KoinLogger uses them on Koin's
// Level (kept as its ordinal: DEBUG 0, INFO 1, WARNING 2, ERROR 3, NONE 4): a is compareTo, c the
// ordinal a when-mapping switches on.
package r;

public final class h_2 {
    private h_2() {
    }

    public static int a(int level, int other) {
        return Integer.compare(level, other);
    }

    public static int c(int level) {
        return level;
    }
}
