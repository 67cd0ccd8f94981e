package viewmodel;

import R6.AccountComparator;

/** The login-request screen was opened from the push notification of the request with this id. */
public final class PushOpenEvent extends AccountComparator {
    public final String requestId;

    public PushOpenEvent(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return "PushOpenEvent(requestId=" + requestId + ")";
    }
}
