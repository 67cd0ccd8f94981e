/*
 * Value type for a numeric international calling code, equal when the numbers match and hashed
 * from the number. format prefixes a plus sign, so NORWAY formats as +47.
 */
package app.activation;

import text.StringUtils;

public final class CountryCode {
    public final int code;
    public static final CountryCode NORWAY = new CountryCode(47);

    public CountryCode(int code) {
        this.code = code;
    }

    public final String format() {
        return "+" + this.code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountryCode)) {
            return false;
        }
        CountryCode otherCode = (CountryCode) other;
        return this.code == otherCode.code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public final String toString() {
        return StringUtils.join(new StringBuilder("CountryCode(value="), this.code, ")");
    }
}
