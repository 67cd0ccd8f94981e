package app.mimebex.request;

import auth.UnblockCode;
import auth.Pin;
import intrinsics.Intrinsics;

public final class UnblockOffline extends RequestHandler<auth.UnblockOtp> {
    public final UnblockCode unblockCode;
    public final Pin newPin;

    public UnblockOffline(UnblockCode unblockCode, Pin newPin) {
        super();
        Intrinsics.checkNotNullParameter("unblockCode", unblockCode);
        Intrinsics.checkNotNullParameter("newPin", newPin);
        this.unblockCode = unblockCode;
        this.newPin = newPin;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnblockOffline)) {
            return false;
        }
        UnblockOffline unblockOffline = (UnblockOffline) other;
        if (!Intrinsics.areEqual(this.unblockCode, unblockOffline.unblockCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newPin, unblockOffline.newPin)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, a code hash of 5 and a pin value hash of 1 give 1 + 5 * 31 = 156.
        return this.newPin.value.hashCode() + (this.unblockCode.hashCode() * 31);
    }

    public final String toString() {
        return "UnblockOffline(unblockCode=" + this.unblockCode + ", newPin=" + this.newPin + ")";
    }
}
