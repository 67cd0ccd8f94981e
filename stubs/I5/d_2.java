// Stand-in for kotlin.text.Regex (R8 name I5.d_2) as the decompiled callers use it: field w is
// the compiled java.util.regex.Pattern (Regex.toPattern()) they match with.
package I5;

import java.util.regex.Pattern;
import kotlin.text.Regex;

public final class d_2 {
    public final Regex regex;
    public final Pattern w;

    public d_2(String pattern) {
        this.regex = new Regex(pattern);
        this.w = this.regex.toPattern();
    }

    public boolean matches(CharSequence input) {
        return this.regex.matches(input);
    }
}
