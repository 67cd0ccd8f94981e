/*
 * Immutable PIN value with EMPTY and INVALID sentinels; equality and hash use the string only.
 */
package auth;

import N3.G_2;

import java.util.regex.Pattern;

public final class Pin {

    public static final Pin EMPTY = new Pin("");
    /**
     * The marker "WRONG" has no digits, so it never equals an all-digit PIN and prints unmasked.
     */
    public static final Pin INVALID = new Pin("WRONG");

    public final String value;

    public Pin(String value) {
        G_2.o("value", value);
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Pin)) {
                return false;
            }
            if (!G_2.b(this.value, ((Pin) obj).value)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        // Digits become *, so Pin("1234") prints as Pin(value=****); the PIN's length stays
        // visible.
        Pattern compile = Pattern.compile("\\d");
        G_2.n("compile(...)", compile);
        String str = this.value;
        G_2.o("input", str);
        String replaceAll = compile.matcher(str).replaceAll("*");
        G_2.n("replaceAll(...)", replaceAll);
        return "Pin(value=" + replaceAll + ")";
    }
}
