package viewmodel;

import auth.viewmodel.DenyRequest;

/** Deny pressed on the push notification of the request with this id. */
public final class PushDenyEvent extends DenyRequest {
    public PushDenyEvent(String requestId) {
        super(requestId);
    }
}
