// Stand-in for Google Play services' availability check as the decompiled code names it
// (com.google.android.gms.common.GoogleApiAvailability); each member hands on to the real
// GoogleApiAvailability of play-services-base.
package app.playservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesAvailability {
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    private PlayServicesAvailability() {
    }

    /** GoogleApiAvailability.isGooglePlayServicesAvailable: 0 when usable, else a status code. */
    public int checkAvailability(Context context, int minApkVersion) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }

    /** GoogleApiAvailability.getErrorDialog: the library's dialog for a status, or null. */
    public AlertDialog createErrorDialog(Activity activity, int status, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, status, requestCode, cancelListener);
        return dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
    }
}
