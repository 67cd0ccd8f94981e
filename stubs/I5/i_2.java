// Stand-in for kotlin.text.StringsKt (R8 name I5.i_2): I1 startsWith, k1 contains, N1 trim,
// v1 isBlank, each handing on to the real one.
package I5;

import kotlin.text.StringsKt;

public final class i_2 {
    private i_2() {
    }

    public static boolean I1(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean k1(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static CharSequence N1(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean v1(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
