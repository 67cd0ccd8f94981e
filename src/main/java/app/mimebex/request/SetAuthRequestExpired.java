package app.mimebex.request;

import androidx.appcompat.widget.h1_2;
import intrinsics.Intrinsics;

public final class SetAuthRequestExpired extends RequestHandler {
    public final String requestId;

    public SetAuthRequestExpired(String requestId) {
        super();
        Intrinsics.checkNotNullParameter("requestId", requestId);
        this.requestId = requestId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this test admits only SetAuthRequestExpired itself and equals
        // stays symmetric.
        if (!(other instanceof SetAuthRequestExpired)) {
            return false;
        }
        SetAuthRequestExpired setAuthRequestExpired = (SetAuthRequestExpired) other;
        if (!Intrinsics.areEqual(this.requestId, setAuthRequestExpired.requestId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.requestId.hashCode();
    }

    public final String toString() {
        return h1_2.l(new StringBuilder("SetAuthRequestExpired(requestId="), this.requestId, ")");
    }
}
