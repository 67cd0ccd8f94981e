/*
 * Ends the activity once the dialog it is attached to closes. onDismiss hands a message carrying
 * the unavailability code to C_2.m and then calls finish(), so any dismissal of that dialog, by
 * button or otherwise, closes the BaseActivity.
 */
package app.ui;

import K5.C_2;

import Y5.A_2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public final class PlayServicesDismissListener implements DialogInterface.OnDismissListener {
    public final Dialog dialog;
    public final int unavailabilityCode;
    public final BaseActivity activity;

    public PlayServicesDismissListener(AlertDialog dialog, int unavailabilityCode, BaseActivity activity) {
        this.dialog = dialog;
        this.unavailabilityCode = unavailabilityCode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        C_2.m(A_2.g(this.dialog, "checkPlayServices", "Missing Play Services (ResultCode: " + this.unavailabilityCode + ")"));
        this.activity.finish();
    }
}
