package app.mimebex.request;

import auth.Pin;
import intrinsics.Intrinsics;

public final class ApproveAuthRequestWithPin extends RequestHandler {
    public final String requestId;
    public final Pin pin;

    public ApproveAuthRequestWithPin(String requestId, Pin pin) {
        super();
        Intrinsics.checkNotNullParameter("requestId", requestId);
        Intrinsics.checkNotNullParameter("pin", pin);
        this.requestId = requestId;
        this.pin = pin;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApproveAuthRequestWithPin)) {
            return false;
        }
        ApproveAuthRequestWithPin approveAuthRequestWithPin = (ApproveAuthRequestWithPin) other;
        if (!Intrinsics.areEqual(this.requestId, approveAuthRequestWithPin.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pin, approveAuthRequestWithPin.pin)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, requestId "a" hashes to 97, so a pin value hash of 4 gives 4 + 97 * 31 =
        // 3011.
        return this.pin.value.hashCode() + (this.requestId.hashCode() * 31);
    }

    public final String toString() {
        return "ApproveAuthRequestWithPin(requestId=" + this.requestId + ", pin=" + this.pin + ")";
    }
}
