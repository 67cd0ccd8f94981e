/*
 * Immutable unblock one-time password with an expiry instant, equal and hashed by both fields,
 * with digits masked in toString.
 */
package auth;

import N3.G_2;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.regex.Pattern;

public final class UnblockOtp {

    /**
     * Assigned in the static block at the end of the class, which runs when the class is
     * initialised.
     */
    public static final UnblockOtp EMPTY;
    public final String value;

    public final Instant validTill;

    public UnblockOtp(String value, Instant validTill) {
        this.value = value;
        this.validTill = validTill;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UnblockOtp)) {
                return false;
            }
            UnblockOtp unblockOtp = (UnblockOtp) obj;
            if (!G_2.b(this.value, unblockOtp.value) || !G_2.b(this.validTill, unblockOtp.validTill)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.validTill.hashCode() + (this.value.hashCode() * 31);
    }

    public final String toString() {
        Pattern compile = Pattern.compile("\\d");
        G_2.n("compile(...)", compile);
        String str = this.value;
        G_2.o("input", str);
        String replaceAll = compile.matcher(str).replaceAll("*");
        G_2.n("replaceAll(...)", replaceAll);
        // validTill prints in ISO-8601 form, as Instant.toString gives it.
        return "UnblockOtp(value='" + replaceAll + "', validTill=" + this.validTill + ")";
    }

    static {
        // EMPTY expires at the epoch, so its validTill lies before any current instant.
        Instant instant = ZonedDateTime.parse("1970-01-01T00:00:00Z").toInstant();
        G_2.n("toInstant(...)", instant);
        EMPTY = new UnblockOtp("", instant);
    }
}
