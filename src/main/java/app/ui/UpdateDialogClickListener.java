package app.ui;

import com.afollestad.materialdialogs.MaterialDialog;

import K5.C_2;

import N3.n0_2;

import Y5.A_2;

import android.util.Log;
import android.view.View;

import app.preferences2.PreferencesStorage;

import com.google.android.play.core.install.InstallException;

/**
 * Mode 0 is the cancel button and every other mode is the restart button. Both dismiss the dialog
 * before acting.
 */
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

    /**
     * If the service client is absent, the error is logged and InstallException(-9) is raised
     * instead of a completion request. Level 6 is Log.ERROR.
     */
    private static void onPositiveClick(UpdateActivity updateActivity, MaterialDialog dialog) {
        C_2.k(A_2.g(updateActivity, "showUpdateConfirmationDialog", "positiveAction"));
        dialog.dismiss();
        // Completes the downloaded flexible update through the Play Core service
        h3.e_2 value = (h3.e_2) updateActivity.appUpdateManager.getValue();
        String packageName = value.c.getPackageName();
        h3.k_2 manager = value.a;
        i3.p_2 serviceClient = manager.a;
        if (serviceClient == null) {
            Object[] args = {-9};
            p2.p_2 logger = h3.k_2.e;
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", p2.p_2.e(logger.b, "onError(%d)", args));
            }
            n0_2.i(new InstallException(-9));
        } else {
            Object[] args = {packageName};
            h3.k_2.e.d("completeUpdate(%s)", args);
            H2.h_2 taskSource = new H2.h_2();
            h3.g_2 task = new h3.g_2(manager, taskSource, taskSource, packageName, 1);
            // The completion task is wrapped and posted through the service client, not run on the
            // calling thread.
            h3.g_2 serviceTask = new h3.g_2(serviceClient, taskSource, taskSource, task, 2);
            serviceClient.a().post(serviceTask);
        }
    }

    /**
     * Storing the timestamp here starts the same wait that a failed or canceled flexible update
     * starts.
     */
    private static void onNegativeClick(UpdateActivity updateActivity, MaterialDialog dialog) {
        C_2.k(A_2.g(updateActivity, "showUpdateConfirmationDialog", "negativeAction"));
        dialog.dismiss();
        PreferencesStorage value = (PreferencesStorage) updateActivity.updatePrefs.getValue();
        long currentTimeMillis = System.currentTimeMillis();
        kotlin.reflect.KProperty property = PreferencesStorage.delegatedProperties[3];
        Long timestamp = currentTimeMillis;
        value.lastIAURequestTimeStampDelegate.setValue(value, timestamp, property);
    }
}
