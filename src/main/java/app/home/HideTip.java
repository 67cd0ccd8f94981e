/*
 * An Action naming one tip by its integer tipId, built with arguments 2 and 0.
 */
package app.home;

import app.activation2.Action;
import support.HashCombiner;

public final class HideTip extends Action {
    public final int tipId;

    public HideTip(int tipId) {
        super(2, 0);
        this.tipId = tipId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HideTip)) {
            return false;
        }
        return this.tipId == ((HideTip) obj).tipId;
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so a HideTip with tipId 7 hashes to 7. This
        // agrees with equals, which also compares only tipId.
        return Integer.hashCode(this.tipId);
    }

    public String toString() {
        return HashCombiner.appendAndBuild(new StringBuilder("HideTip(tipId="), this.tipId, ")");
    }
}
