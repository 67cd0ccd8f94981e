/*
 * Receives fingerprint events from FingerprintManagerCompat on the fallback path and turns them
 * into dialog updates and BiometricCallback reports. Success reports and dismisses at once. An
 * error shows its text through showHelp and schedules a delayed dismissal, unless the shared
 * cancellation signal was already canceled. Failed attempts and help messages only update the
 * dialog, so scanning goes on.
 */
package app.biometric;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import logging.Logger2;

import com.afollestad.materialdialogs.MaterialDialog;

import extensions.UiExtensions;

import androidx.fragment.app.Fragment;

import logging.LogFormatter;

import refs.Holder;

import runtime.Coroutines;

import android.content.Context;

public final class FallbackAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {
    public final BiometricCallback biometricCallback;
    /**
     * The same CancellationSignal handed to the fingerprint scan; once it is canceled, errors are
     * silenced.
     */
    public final CancellationSignal cipherHolder;
    public final Context context;
    public final MaterialDialog dialog;
    public final Fragment fragment;
    public final BiometricPromptManager manager;
    public final String negativeText;
    /**
     * Holds the prompt description, which is handed back to showHelp; negativeText holds the
     * failure message.
     */
    public final String title;
    public final Holder viewHolder;

    public FallbackAuthCallback(BiometricPromptManager biometricPromptManager, CancellationSignal cancelToken, Fragment baseFragment, MaterialDialog biometricDialogFragment, Holder viewHolder, Context context, String title, BiometricCallback biometricCallback, String negativeText) {
        this.manager = biometricPromptManager;
        this.cipherHolder = cancelToken;
        this.fragment = baseFragment;
        this.dialog = biometricDialogFragment;
        this.viewHolder = viewHolder;
        this.context = context;
        this.title = title;
        this.biometricCallback = biometricCallback;
        this.negativeText = negativeText;
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        Logger2.info(LogFormatter.format(this.manager, "onAuthenticationSucceeded", "Invoked"));
        this.biometricCallback.onSuccess();
        // Success is reported before the dialog closes.
        this.dialog.dismiss();
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        Logger2.warn(LogFormatter.format(this.manager, "onAuthenticationError", String.valueOf(errString)));
        CancellationSignal cancelToken = this.cipherHolder;
        boolean canceled;
        synchronized (cancelToken) {
            canceled = cancelToken.isCanceled();
        }
        // After cancellation the error is dropped: nothing is shown and no dismissal is scheduled.
        if (canceled) {
            return;
        }
        // Show the error, then dismiss the dialog after the delay.
        BiometricPromptManager.showHelp(this.dialog, this.viewHolder, this.context, this.fragment, 1600L, this.title, errString, false);
        // scheduleReset was false in the showHelp call above, because this coroutine ends the
        // dialog after the same 1600 ms.
        Coroutines.launch(UiExtensions.scopeOf(this.fragment.getViewLifecycleOwner()), null, null, new DelayedDismissCoroutine(1600L, this.biometricCallback, this.dialog, null), 3);
    }

    @Override
    public final void onAuthenticationFailed() {
        Logger2.warn(LogFormatter.format(this.manager, "onAuthenticationFailed", "Invoked"));
        // No callback report is made here: the dialog stays open with the failure message and a
        // scheduled BannerTextCoroutine, so the user can try again.
        BiometricPromptManager.showHelp(this.dialog, this.viewHolder, this.context, this.fragment, 1600L, this.title, this.negativeText, true);
    }

    @Override
    public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Logger2.info(LogFormatter.format(this.manager, "onAuthenticationHelp", String.valueOf(helpString)));
        // Help text is shown the same way as a failure, also scheduling BannerTextCoroutine after
        // 1600 ms.
        BiometricPromptManager.showHelp(this.dialog, this.viewHolder, this.context, this.fragment, 1600L, this.title, helpString, true);
    }
}
