// Stand-in for kotlin.text.StringsKt under the name the decompiled callers import (strings.StringChecks).
package strings;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
