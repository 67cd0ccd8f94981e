package app.mimebex.request;

import auth.Pin;
import intrinsics.Intrinsics;

public final class CheckPin extends RequestHandler {
    public final Pin pin;

    public CheckPin(Pin pin) {
        super();
        Intrinsics.checkNotNullParameter("pin", pin);
        this.pin = pin;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckPin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pin, ((CheckPin) other).pin)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // With a single field no 31 multiplier is applied, so the result is exactly the hash of
        // pin.value.
        return this.pin.value.hashCode();
    }

    public final String toString() {
        return "CheckPin(pin=" + this.pin + ")";
    }
}
