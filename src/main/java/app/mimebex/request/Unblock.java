package app.mimebex.request;

import auth.UnblockCode;
import auth.Pin;
import intrinsics.Intrinsics;

public final class Unblock extends RequestHandler {
    public final UnblockCode unblockCode;
    public final Pin newPin;

    public Unblock(UnblockCode unblockCode, Pin newPin) {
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
        if (!(other instanceof Unblock)) {
            return false;
        }
        Unblock unblock = (Unblock) other;
        if (!Intrinsics.areEqual(this.unblockCode, unblock.unblockCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newPin, unblock.newPin)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // This mixes the code object's own hash with the pin's wrapped value. For example, a code
        // hash of 2 and a pin value hash of 9 give 9 + 2 * 31 = 71.
        return this.newPin.value.hashCode() + (this.unblockCode.hashCode() * 31);
    }

    public final String toString() {
        return "Unblock(unblockCode=" + this.unblockCode + ", newPin=" + this.newPin + ")";
    }
}
