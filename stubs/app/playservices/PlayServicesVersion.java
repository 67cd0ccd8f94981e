// Stand-in for GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE as the decompiled code
// names it: the Play services version the app's client libraries need.
package app.playservices;

import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesVersion {
    public static final int VERSION_CODE = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private PlayServicesVersion() {
    }
}
