package domain;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import app.mimebex.request.BiometryOutcome;
import auth.FirebaseToken;
import auth.PinStatus;

/**
 * The app's data operations around the code service: push registration, PIN status and merchant
 * list, tips and the counters of the review prompt. VeldeNorRepository implements it over the
 * code service and the local settings.
 */
public interface PushAuthentication {
    BiometryOutcome disablePushAuthentication();

    BiometryOutcome enablePushAuthentication(FirebaseToken firebaseToken);

    long getAskedReviewAtEventCount();

    long getSuccessfulEventCount();

    void setFirebaseToken(FirebaseToken firebaseToken);

    void setCodeCreated();

    void setLastOnline(ZonedDateTime lastOnline);

    void setMerchantList(List merchantList);

    void setPinStatus(PinStatus pinStatus);

    void setSettingsUseBiometry(boolean useBiometry);

    void setSuccessfulEventCount(long successfulEventCount);

    void setTipList(ArrayList tipList);

    BiometryOutcome updatePinStatus();
}
