package app.mimebex.request;

import text.HashCombiner;

public final class HideTip extends RequestHandler {
    public final int tipId;

    public HideTip(int tipId) {
        this.tipId = tipId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HideTip)) {
            return false;
        }
        return this.tipId == ((HideTip) other).tipId;
    }

    public final int hashCode() {
        // Integer.hashCode is the identity, so tipId 7 hashes to 7.
        return Integer.hashCode(this.tipId);
    }

    public final String toString() {
        return HashCombiner.build(new StringBuilder("HideTip(tipId="), this.tipId, ")");
    }
}
