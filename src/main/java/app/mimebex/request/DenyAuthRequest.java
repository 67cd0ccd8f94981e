package app.mimebex.request;

import androidx.appcompat.widget.h1_2;
import intrinsics.Intrinsics;

public final class DenyAuthRequest extends RequestHandler {
    public final String requestId;

    public DenyAuthRequest(String requestId) {
        super();
        Intrinsics.checkNotNullParameter("requestId", requestId);
        this.requestId = requestId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DenyAuthRequest)) {
            return false;
        }
        DenyAuthRequest denyAuthRequest = (DenyAuthRequest) other;
        if (!Intrinsics.areEqual(this.requestId, denyAuthRequest.requestId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, requestId "x" hashes to 120, the char code of its single letter.
        return this.requestId.hashCode();
    }

    public final String toString() {
        return h1_2.l(new StringBuilder("DenyAuthRequest(requestId="), this.requestId, ")");
    }
}
