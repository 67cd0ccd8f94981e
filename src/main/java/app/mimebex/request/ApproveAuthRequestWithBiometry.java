package app.mimebex.request;

import androidx.appcompat.widget.h1_2;
import intrinsics.Intrinsics;

public final class ApproveAuthRequestWithBiometry extends RequestHandler {
    public final String requestId;

    public ApproveAuthRequestWithBiometry(String requestId) {
        super();
        Intrinsics.checkNotNullParameter("requestId", requestId);
        this.requestId = requestId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the class is final, this instanceof test accepts only this exact type, which
        // keeps equals symmetric.
        if (!(other instanceof ApproveAuthRequestWithBiometry)) {
            return false;
        }
        ApproveAuthRequestWithBiometry approveAuthRequestWithBiometry = (ApproveAuthRequestWithBiometry) other;
        if (!Intrinsics.areEqual(this.requestId, approveAuthRequestWithBiometry.requestId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The request hashes exactly like its id. For example, "ab" gives 97 * 31 + 98 = 3105.
        return this.requestId.hashCode();
    }

    public final String toString() {
        return h1_2.l(new StringBuilder("ApproveAuthRequestWithBiometry(requestId="), this.requestId, ")");
    }
}
