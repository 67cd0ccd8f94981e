/*
 * Bridges the androidx.biometric prompt callbacks to BiometricCallback on API 28 and newer,
 * logging each event and mapping error codes to BiometricErrorCode.
 */
package app.biometric;

import logging.Logger2;

import logging.LogFormatter;

import androidx.biometric.BiometricPrompt;

public final class PromptAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final BiometricCallback callback;
    public final BiometricPromptManager manager;

    public PromptAuthCallback(BiometricPromptManager biometricPromptManager, BiometricCallback biometricCallback) {
        this.manager = biometricPromptManager;
        this.callback = biometricCallback;
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Logger2.info(LogFormatter.format(this.manager, "onAuthenticationSucceeded", "Invoked"));
        // Only success is reported; the system prompt closes by itself, so there is nothing to
        // dismiss here.
        this.callback.onSuccess();
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        Logger2.error(LogFormatter.format(this.manager, "onAuthenticationError", "errorCode: " + errorCode + ", errString: " + ((Object) errString)));
        // 10 is a cancel by the user, 13 the negative button; anything else cannot be recovered.
        if (errorCode != 10) {
            if (errorCode != 13) {
                this.callback.onError(BiometricErrorCode.UNRECOVERABLE_ERROR);
                return;
            } else {
                this.callback.onError(BiometricErrorCode.NEGATIVE_BUTTON);
                return;
            }
        }
        this.callback.onError(BiometricErrorCode.USER_CANCELED);
    }

    @Override
    public final void onAuthenticationFailed() {
        Logger2.warn(LogFormatter.format(this.manager, "onAuthenticationFailed", "Invoked"));
        // Each unrecognized attempt is reported as FAILED while the system prompt stays open, so a
        // callback may see FAILED and later a success or an error.
        this.callback.onError(BiometricErrorCode.FAILED);
    }
}
