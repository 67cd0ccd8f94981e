/*
 * Request value carrying an otp and a pin. Both are checked at construction and are final
 * afterwards. equals compares otp first, then pin, and hashCode combines the wrapped values of the
 * two fields.
 */
package app.mimebex.request;

import auth.Otp;
import auth.Pin;
import intrinsics.Intrinsics;

public final class Activate extends RequestHandler {
    public final Otp otp;
    public final Pin pin;

    public Activate(Otp otp, Pin pin) {
        super();
        Intrinsics.checkNotNullParameter("otp", otp);
        Intrinsics.checkNotNullParameter("pin", pin);
        this.otp = otp;
        this.pin = pin;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Activate)) {
            return false;
        }
        Activate activate = (Activate) other;
        if (!Intrinsics.areEqual(this.otp, activate.otp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pin, activate.pin)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The otp hash is weighted by 31 and int overflow wraps silently. For example, an otp
        // value hash of 2 and a pin value hash of 5 give 5 + 2 * 31 = 67.
        return this.pin.value.hashCode() + (this.otp.value.hashCode() * 31);
    }

    public final String toString() {
        return "Activate(otp=" + this.otp + ", pin=" + this.pin + ")";
    }
}
