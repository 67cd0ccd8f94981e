/*
 * Routes the results of the in-app update screens back into UpdateActivity. UpdateActivity
 * registers two instances, mode 0 on the flexible launcher and mode 1 on the immediate one, and
 * onActivityResult sends each result to the matching static handler. A cancelled or failed
 * flexible update stores the current time in lastIAURequestTimeStamp, which UpdateStateCollector
 * reads to hold back the next prompt. A cancelled or failed immediate update finishes the activity
 * instead.
 */
package app.ui;

import K5.C_2;

import Y5.A_2;

import app.preferences2.AppPreferences;

public final class InAppUpdateResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final int mode;
    public final UpdateActivity activity;

    public InAppUpdateResultHandler(UpdateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult obj) {
        switch (this.mode) {
            case 0:
                onFlexibleUpdateResult(this.activity, obj);
                return;
            default:
                onImmediateUpdateResult(this.activity, obj);
                return;
        }
    }

    /**
     * Result code -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. Any other code, such as 1,
     * takes the failure branch, which stamps the time exactly like a cancel. Success leaves the
     * stored timestamp untouched.
     */
    private static void onFlexibleUpdateResult(UpdateActivity updateActivity, androidx.activity.result.ActivityResult activityResult) {
        int i = activityResult.getResultCode();
        kotlin.Lazy updatePrefs = updateActivity.updatePrefs;
        if (i != -1) {
            if (i != 0) {
                C_2.k(A_2.g(updateActivity, "onActivityResult", "Flexible update failed!"));
                AppPreferences value = (AppPreferences) updatePrefs.getValue();
                long currentTimeMillis = System.currentTimeMillis();
                kotlin.reflect.KProperty property = AppPreferences.PROPERTIES[3];
                Long timestamp = currentTimeMillis;
                value.lastIAURequestTimeStamp.setValue(value, timestamp, property);
            } else {
                C_2.k(A_2.g(updateActivity, "onActivityResult", "Flexible update canceled by the user."));
                AppPreferences value2 = (AppPreferences) updatePrefs.getValue();
                long currentTimeMillis = System.currentTimeMillis();
                kotlin.reflect.KProperty property = AppPreferences.PROPERTIES[3];
                Long timestamp = currentTimeMillis;
                value2.lastIAURequestTimeStamp.setValue(value2, timestamp, property);
            }
        } else {
            C_2.k(A_2.g(updateActivity, "onActivityResult", "Flexible update completed successfully!"));
        }
    }

    /**
     * Unlike the flexible case, nothing is stored here. Cancel or failure closes the activity
     * through finish(), so the user cannot continue without the update, while success leaves the
     * activity open.
     */
    private static void onImmediateUpdateResult(UpdateActivity updateActivity, androidx.activity.result.ActivityResult activityResult) {
        int i = activityResult.getResultCode();
        if (i != -1) {
            if (i != 0) {
                C_2.k(A_2.g(updateActivity, "onActivityResult", "Immediate update failed!"));
                updateActivity.finish();
            } else {
                C_2.k(A_2.g(updateActivity, "onActivityResult", "Immediate update canceled by the user."));
                updateActivity.finish();
            }
        } else {
            C_2.k(A_2.g(updateActivity, "onActivityResult", "Immediate update completed successfully!"));
        }
    }
}
