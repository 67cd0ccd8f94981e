// Stand-in for kotlin.text.StringsKt under the name the decompiled callers import (text.TextChecks).
package text;

public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
