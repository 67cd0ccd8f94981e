/*
 * Action carrying an Otp; two instances are equal when their Otps are equal.
 */
package app.activation2;

import runtime.Intrinsics;

import auth.Otp;

public final class SetOtp extends Action {
    public final Otp otp;

    public SetOtp(final Otp otp) {
        super(0, 0);
        // A null Otp is rejected by name before it is stored.
        Intrinsics.checkNotNullParameter("otp", otp);
        this.otp = otp;
    }

    public final Otp getOtp() {
        return this.otp;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetOtp)) {
            return false;
        }
        return Intrinsics.areEqual(this.otp, ((SetOtp) obj).otp);
    }

    public final int hashCode() {
        // The hash uses only the Otp's value field while equals compares whole Otps, so equal Otps
        // must share a value hash.
        return this.otp.value.hashCode();
    }

    public final String toString() {
        return "SetOTP(otp=" + this.otp + ")";
    }
}
