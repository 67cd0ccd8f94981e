// Stand-in for androidx.core's ActivityCompat permission helpers under an R8 name
// (compat.ActivityPermissions): hands on to ActivityCompat.
package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class ActivityPermissions {
    private ActivityPermissions() {
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
