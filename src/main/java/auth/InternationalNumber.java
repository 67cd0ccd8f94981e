/*
 * Immutable pair of a raw number and its formatted form. Equality and hash use both strings, and
 * toString masks every digit in each, so neither prints in full.
 */
package auth;

import N3.G_2;

import androidx.appcompat.widget.h1_2;

import java.util.regex.Pattern;

public final class InternationalNumber {

    /**
     * Both strings are empty; unlike most classes here, the constructor passes neither argument
     * through G_2.o.
     */
    public static final InternationalNumber EMPTY = new InternationalNumber("", "");
    public final String formatted;
    public final String value;

    public InternationalNumber(String value, String formatted) {
        this.value = value;
        this.formatted = formatted;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InternationalNumber)) {
            return false;
        }
        InternationalNumber internationalNumber = (InternationalNumber) obj;
        return G_2.b(this.value, internationalNumber.value)
                && G_2.b(this.formatted, internationalNumber.formatted);
    }

    public final int hashCode() {
        return this.formatted.hashCode() + (this.value.hashCode() * 31);
    }

    public final String toString() {
        // Two patterns are compiled, one per string. Spaces and signs survive, so a formatted "+12
        // 345" prints as "+** ***".
        Pattern valuePattern = Pattern.compile("\\d");
        G_2.n("compile(...)", valuePattern);
        String valueInput = this.value;
        G_2.o("input", valueInput);
        String maskedValue = valuePattern.matcher(valueInput).replaceAll("*");
        G_2.n("replaceAll(...)", maskedValue);
        Pattern formattedPattern = Pattern.compile("\\d");
        G_2.n("compile(...)", formattedPattern);
        String formattedInput = this.formatted;
        G_2.o("input", formattedInput);
        String maskedFormatted = formattedPattern.matcher(formattedInput).replaceAll("*");
        G_2.n("replaceAll(...)", maskedFormatted);
        return h1_2.l(new StringBuilder("InternationalNumber(value=").append(maskedValue).append(", formatted="), maskedFormatted, ")");
    }
}
