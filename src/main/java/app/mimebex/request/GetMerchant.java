package app.mimebex.request;

import text.HashCombiner;

public final class GetMerchant extends RequestHandler<auth.Merchant> {
    public final int merchantId;

    public GetMerchant(int merchantId) {
        this.merchantId = merchantId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetMerchant)) {
            return false;
        }
        return this.merchantId == ((GetMerchant) other).merchantId;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so id 42 hashes to 42 and distinct ids never
        // collide.
        return Integer.hashCode(this.merchantId);
    }

    public final String toString() {
        return HashCombiner.build(new StringBuilder("GetMerchant(id="), this.merchantId, ")");
    }
}
