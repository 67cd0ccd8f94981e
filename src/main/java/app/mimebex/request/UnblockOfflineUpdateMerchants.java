package app.mimebex.request;

import auth.Merchant;
import intrinsics.Intrinsics;

public final class UnblockOfflineUpdateMerchants extends RequestHandler {
    public final Merchant merchant;

    public UnblockOfflineUpdateMerchants(Merchant merchant) {
        super();
        Intrinsics.checkNotNullParameter("merchant", merchant);
        this.merchant = merchant;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so only another UnblockOfflineUpdateMerchants can pass this test,
        // which keeps equals symmetric.
        if (!(other instanceof UnblockOfflineUpdateMerchants)) {
            return false;
        }
        UnblockOfflineUpdateMerchants unblockOfflineUpdateMerchants = (UnblockOfflineUpdateMerchants) other;
        if (!Intrinsics.areEqual(this.merchant, unblockOfflineUpdateMerchants.merchant)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.merchant.hashCode();
    }

    public final String toString() {
        return "UnblockOfflineUpdateMerchants(merchant=" + this.merchant + ")";
    }
}
