/*
 * Turns a back-key press in the fallback biometric dialog into a USER_CANCELED report, followed by
 * dismissal.
 */
package app.biometric;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.afollestad.materialdialogs.MaterialDialog;

public final class CancelKeyListener implements DialogInterface.OnKeyListener {
    public final BiometricCallback callback;
    public final MaterialDialog dialog;

    public CancelKeyListener(BiometricCallback biometricCallback, MaterialDialog biometricDialogFragment) {
        this.callback = biometricCallback;
        this.dialog = biometricDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        BiometricCallback biometricCallback = this.callback;
        MaterialDialog biometricDialogFragment = this.dialog;
        // 4 is the back key.
        if (keyCode != 4) {
            // Other keys are left unhandled, so the dialog processes them as usual.
            return false;
        }
        biometricCallback.onError(BiometricErrorCode.USER_CANCELED);
        biometricDialogFragment.dismiss();
        // Returning true consumes the back key, so the dialog's own back handling does not run as
        // well.
        return true;
    }
}
