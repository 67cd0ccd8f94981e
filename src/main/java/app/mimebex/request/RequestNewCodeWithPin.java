package app.mimebex.request;

import auth.Pin;
import intrinsics.Intrinsics;

public final class RequestNewCodeWithPin extends RequestHandler {
    public final Pin pin;
    public final boolean isOffline;

    public RequestNewCodeWithPin(Pin pin, boolean isOffline) {
        super();
        Intrinsics.checkNotNullParameter("pin", pin);
        this.pin = pin;
        this.isOffline = isOffline;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestNewCodeWithPin)) {
            return false;
        }
        RequestNewCodeWithPin requestNewCodeWithPin = (RequestNewCodeWithPin) other;
        if (!Intrinsics.areEqual(this.pin, requestNewCodeWithPin.pin)) {
            return false;
        }
        return this.isOffline == requestNewCodeWithPin.isOffline;
    }

    public final int hashCode() {
        // For example, a pin value hash of 10 gives 1231 + 10 * 31 = 1541 when isOffline is true,
        // and 1237 + 310 = 1547 when it is false.
        return Boolean.hashCode(this.isOffline) + (this.pin.value.hashCode() * 31);
    }

    public final String toString() {
        return "RequestNewCodeWithPin(pin=" + this.pin + ", isOffline=" + this.isOffline + ")";
    }
}
