package listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.focus.PinBaseFragment;

/**
 * Dismiss callback of a screen's error dialog: once the dialog is gone the screen shows new errors
 * again (handleError drops errors while errorDialog is set). With clearError false the dialog
 * reference is kept. The kind only tells the screens' callbacks apart.
 */
public final class DismissListener implements Function1<Object, Unit> {
    public final PinBaseFragment fragment;
    public final boolean clearError;
    public final int kind;

    public DismissListener(PinBaseFragment fragment, boolean clearError, int kind) {
        this.fragment = fragment;
        this.clearError = clearError;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object dialog) {
        if (clearError) {
            fragment.errorDialog = null;
        }
        return Unit.INSTANCE;
    }
}
