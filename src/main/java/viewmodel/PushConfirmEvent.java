package viewmodel;

import auth.viewmodel.ApproveRequest;

/** Confirm pressed on the push notification: approve, with biometry when it can be used. */
public final class PushConfirmEvent extends ApproveRequest {
    public PushConfirmEvent(boolean useBiometry) {
        super(useBiometry);
    }
}
