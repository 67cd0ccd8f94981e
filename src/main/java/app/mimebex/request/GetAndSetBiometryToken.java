package app.mimebex.request;

import auth.Pin;
import intrinsics.Intrinsics;

/**
 * Equality delegates to Pin, and the hash uses pin.value.
 */
public final class GetAndSetBiometryToken extends RequestHandler {
    public final Pin pin;

    public GetAndSetBiometryToken(Pin pin) {
        super();
        // Null is rejected, so hashCode can dereference pin.
        Intrinsics.checkNotNullParameter("pin", pin);
        this.pin = pin;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetAndSetBiometryToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pin, ((GetAndSetBiometryToken) other).pin)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.pin.value.hashCode();
    }

    public final String toString() {
        return "GetAndSetBiometryToken(pin=" + this.pin + ")";
    }
}
