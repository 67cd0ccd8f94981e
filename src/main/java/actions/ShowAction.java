/*
 * A Kotlin one-argument function object used as a dialog callback. When invoked, it logs the
 * dismissal against the manager, cancels the signal it was built with and clears the holder's
 * value. The kind field is stored but not read by invoke.
 */
package actions;

import androidx.core.os.CancellationSignal;

import app.biometric.BiometricPromptManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.LogFormatter;
import logging.Logger2;
import refs.Holder;

/**
 * The fallback biometric dialog's dismiss callback (R8 lambda kind 7): stops listening for a
 * fingerprint and drops the dialog's binding.
 */
public final class ShowAction implements Function1<Object, Unit> {
    public final BiometricPromptManager manager;
    public final CancellationSignal cancelToken;
    public final Holder viewHolder;
    public final int kind;

    public ShowAction(BiometricPromptManager manager, CancellationSignal cancelToken, Holder viewHolder, int kind) {
        this.manager = manager;
        this.cancelToken = cancelToken;
        this.viewHolder = viewHolder;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object dialog) {
        Logger2.log(LogFormatter.format(manager, "displayBiometricPromptCompat", "onDismiss"));
        cancelToken.cancel();
        viewHolder.value = null;
        return Unit.INSTANCE;
    }
}
