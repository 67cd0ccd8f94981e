package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.LogFormatter;
import logging.Logger2;

/** A dialog callback that only logs against its owner (R8 lambda kind 16: the biometric dialog's onShow). */
public final class DismissAction implements Function1<Object, Unit> {
    public final int kind;
    public final Object owner;

    public DismissAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke(Object dialog) {
        Logger2.log(LogFormatter.format(owner, "displayBiometricPromptCompat", "onShow"));
        return Unit.INSTANCE;
    }
}
