// Stand-in for GooglePlayServicesUtilLight's package-private flag
// sCanceledAvailabilityNotification as the decompiled code reaches it: whether the "Play services
// unavailable" notification was cancelled. The real flag is not public, so this is the app's
// own copy of it.
package app.playservices;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayServicesState {
    public static final AtomicBoolean notificationCanceled = new AtomicBoolean();

    private PlayServicesState() {
    }
}
