// Stand-in for kotlin.text.StringsKt's take/drop (R8 name I5.j_2, count first): P1 is
// take(text, n), O1 is drop(text, n).
package I5;

import kotlin.text.StringsKt;

public final class j_2 {
    private j_2() {
    }

    public static String P1(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String O1(int n, String text) {
        return StringsKt.drop(text, n);
    }
}
