// Stand-in for kotlin.text.StringsKt under the name the decompiled callers import (text.StringHelper).
package text;

public final class StringHelper {
    private StringHelper() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
