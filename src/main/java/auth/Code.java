/*
 * Immutable one-time code with an offline flag and an expiry instant. The short constructor
 * derives the expiry from the current time, and toString masks every digit.
 */
package auth;

import N3.G_2;

import java.time.Instant;
import java.util.regex.Pattern;

public final class Code {

    /**
     * validTill is the epoch, which is earlier than any current instant.
     */
    public static final Code EMPTY = new Code("", false, Instant.ofEpochMilli(0L));
    public final boolean isOffline;

    public final String value;

    public final Instant validTill;

    public Code(String value, boolean isOffline, Instant validTill) {
        G_2.o("value", value);
        G_2.o("validTill", validTill);
        this.value = value;
        this.isOffline = isOffline;
        this.validTill = validTill;
    }

    public Code(String value, boolean isOffline) {
        // Expiry is now plus 30 seconds for offline codes and 120 seconds otherwise; an offline
        // code made at 12:00:00 is valid till 12:00:30.
        this(value, isOffline, Instant.now().plusSeconds(isOffline ? 30L : 120L));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Code)) {
                return false;
            }
            Code code = (Code) obj;
            if (!G_2.b(this.value, code.value) || this.isOffline != code.isOffline
                    || !G_2.b(this.validTill, code.validTill)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.validTill.hashCode() + B.f_2.i(this.isOffline, this.value.hashCode() * 31, 31);
    }

    public final String toString() {
        // Each digit becomes *, so "482913" prints as value='******'; non-digit characters are
        // kept.
        Pattern compile = Pattern.compile("\\d");
        G_2.n("compile(...)", compile);
        String str = this.value;
        G_2.o("input", str);
        String replaceAll = compile.matcher(str).replaceAll("*");
        G_2.n("replaceAll(...)", replaceAll);
        return "Code(value='" + replaceAll + "', isOffline=" + this.isOffline + ", validTill=" + this.validTill + ")";
    }
}
