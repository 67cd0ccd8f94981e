/*
 * Handles the two buttons of the dialog built by UpdateActivity.showUpdateConfirmationDialog, with
 * mode 0 for cancel and any other mode for restart. Both paths dismiss the dialog themselves
 * first, because the dialog was created with noAutoDismiss and would otherwise stay on screen.
 */
package app.ui;

import com.afollestad.materialdialogs.MaterialDialog;

import K5.C_2;

import Y5.A_2;

import android.view.View;

import app.preferences2.AppPreferences;

public final class UpdateDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final UpdateActivity activity;
    public final MaterialDialog dialog;

    public UpdateDialogClickListener(UpdateActivity activity, MaterialDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                onNegativeClick(this.activity, this.dialog);
                return;
            default:
                onPositiveClick(this.activity, this.dialog);
                return;
        }
    }

    private static void onPositiveClick(UpdateActivity updateActivity, MaterialDialog dialog) {
        C_2.k(A_2.g(updateActivity, "showUpdateConfirmationDialog", "positiveAction"));
        dialog.dismiss();
        // Completes the downloaded flexible update through the Play Core service
        // (the manager fails the task with InstallException(-9) when the Play service is absent)
        ((appupdate.UpdateContext) updateActivity.appUpdateManager.getValue()).completeUpdate();
    }

    /**
     * Stores the current time under PROPERTIES[3]. That is the same lastIAURequestTimeStamp that
     * UpdateStateCollector checks against its 8-hour window, so declining postpones the next
     * prompt unless a forced check runs.
     */
    private static void onNegativeClick(UpdateActivity updateActivity, MaterialDialog dialog) {
        C_2.k(A_2.g(updateActivity, "showUpdateConfirmationDialog", "negativeAction"));
        dialog.dismiss();
        AppPreferences value = (AppPreferences) updateActivity.updatePrefs.getValue();
        long currentTimeMillis = System.currentTimeMillis();
        kotlin.reflect.KProperty property = AppPreferences.PROPERTIES[3];
        Long timestamp = currentTimeMillis;
        value.lastIAURequestTimeStamp.setValue(value, timestamp, property);
    }
}
