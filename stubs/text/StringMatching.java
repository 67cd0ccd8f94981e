// Stand-in for kotlin.text.StringsKt.startsWith(String, String, ignoreCase) under the name the
// decompiled callers import.
package text;

public final class StringMatching {
    private StringMatching() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
