/*
 * Value type for a two-letter region code, compared and hashed by the code string, with a helper
 * that turns the code into a flag emoji.
 */
package app.activation;

import androidx.appcompat.widget.h1_2;

import runtime.Intrinsics;

public final class Region {
    public final String code;

    public static final Region DEFAULT = new Region("NO");

    public Region(String code) {
        this.code = code;
    }

    // Maps the two region letters to regional indicator symbols.
    public final String toFlagEmoji() {
        // Subtracting the negative constant adds its magnitude to each letter's code point. Only
        // the first two characters are read, so a code shorter than two characters throws
        // IndexOutOfBoundsException.
        int firstLetter = Character.codePointAt(this.code, 0) - -127397;
        int secondLetter = Character.codePointAt(this.code, 1) - -127397;
        char[] firstChars = Character.toChars(firstLetter);
        Intrinsics.n("toChars(...)", firstChars);
        String first = new String(firstChars);
        char[] secondChars = Character.toChars(secondLetter);
        Intrinsics.n("toChars(...)", secondChars);
        // Each shifted code point can lie outside the 16-bit range, which is why toChars builds
        // the string rather than a single char cast.
        return first + new String(secondChars);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Region)) {
            return false;
        }
        Region otherRegion = (Region) other;
        return Intrinsics.b(this.code, otherRegion.code);
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return h1_2.l(new StringBuilder("Region(value="), this.code, ")");
    }
}
