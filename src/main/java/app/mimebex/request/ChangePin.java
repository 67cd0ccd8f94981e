package app.mimebex.request;

import auth.Pin;
import intrinsics.Intrinsics;

public final class ChangePin extends RequestHandler {
    public final Pin oldPin;
    public final Pin newPin;

    public ChangePin(Pin oldPin, Pin newPin) {
        super();
        Intrinsics.checkNotNullParameter("oldPin", oldPin);
        Intrinsics.checkNotNullParameter("newPin", newPin);
        this.oldPin = oldPin;
        this.newPin = newPin;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangePin)) {
            return false;
        }
        ChangePin changePin = (ChangePin) other;
        if (!Intrinsics.areEqual(this.oldPin, changePin.oldPin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newPin, changePin.newPin)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Swapping the two pins changes the hash. For example, value hashes 1 and 2 give 2 + 1 *
        // 31 = 33 as (old, new), but 1 + 2 * 31 = 63 when reversed.
        return this.newPin.value.hashCode() + (this.oldPin.value.hashCode() * 31);
    }

    public final String toString() {
        return "ChangePin(oldPin=" + this.oldPin + ", newPin=" + this.newPin + ")";
    }
}
