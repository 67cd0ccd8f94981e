/*
 * Immutable one-time password with two sentinels, equal by its string, whose toString hides the
 * digits.
 */
package auth;

import N3.G_2;

import java.util.regex.Pattern;

public final class Otp {

    public static final Otp EMPTY = new Otp("");
    /**
     * "WRONG" has no digits, so toString prints it unmasked as Otp(value=WRONG).
     */
    public static final Otp INVALID = new Otp("WRONG");

    public final String value;

    public Otp(String value) {
        // Stored as given; unlike Pin, this constructor makes no G_2.o call.
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Otp)) {
                return false;
            }
            if (!G_2.b(this.value, ((Otp) obj).value)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        Pattern compile = Pattern.compile("\\d");
        G_2.n("compile(...)", compile);
        String str = this.value;
        G_2.o("input", str);
        String replaceAll = compile.matcher(str).replaceAll("*");
        G_2.n("replaceAll(...)", replaceAll);
        return "Otp(value=" + replaceAll + ")";
    }
}
