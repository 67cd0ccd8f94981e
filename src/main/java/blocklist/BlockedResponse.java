package blocklist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import N3.CallResult;

/**
 * PIN mode and merchant list the code service sent (a BaseRecord turned into a response): the
 * reply to getPinStatus, the status part of a generated code, and, as a call result of its own,
 * the sign that the PIN is blocked (ErrorRecord).
 */
public final class BlockedResponse implements CallResult {
    /** The PIN mode byte (see auth.PinStatus). */
    public final byte pinStatus;
    public final List<BlockedMerchant> merchants;

    public BlockedResponse(byte pinStatus, List<BlockedMerchant> merchants) {
        this.pinStatus = pinStatus;
        this.merchants = merchants == null
                ? Collections.<BlockedMerchant>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(merchants));
    }

    public byte getPinStatus() {
        return pinStatus;
    }

    public List<BlockedMerchant> getMerchants() {
        return merchants;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlockedResponse)) {
            return false;
        }
        BlockedResponse that = (BlockedResponse) other;
        return pinStatus == that.pinStatus && merchants.equals(that.merchants);
    }

    @Override
    public int hashCode() {
        return Byte.hashCode(pinStatus) * 31 + merchants.hashCode();
    }

    @Override
    public String toString() {
        return "BlockedResponse(pinStatus=" + pinStatus + ", merchants=" + merchants + ")";
    }
}
