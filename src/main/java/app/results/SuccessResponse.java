package app.results;

import N3.CallResult;
import blocklist.BlockedResponse;

/** A generated one-time code (data) with the PIN mode and merchant list that came with it. */
public final class SuccessResponse implements CallResult {
    public final String data;
    public final BlockedResponse status;

    public SuccessResponse(String data, BlockedResponse status) {
        this.data = data;
        this.status = status;
    }

    public final String getData() {
        return data;
    }

    public final BlockedResponse getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "SuccessResponse(data=****, status=" + status + ")";
    }
}
