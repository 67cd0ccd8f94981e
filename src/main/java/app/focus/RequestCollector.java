package app.focus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs when the error bottom sheet is closed: forgets it (so the next error can be shown) when
 * {@code clearError}, then runs the sheet's action.
 */
public final class RequestCollector implements Function1<Object, Object> {
    public final PinBaseFragment fragment;
    public final boolean clearError;
    public final Object action;

    public RequestCollector(PinBaseFragment fragment, boolean clearError, Object action) {
        this.fragment = fragment;
        this.clearError = clearError;
        this.action = action;
    }

    public Object n(Object dialog) {
        return invoke(dialog);
    }

    @Override
    public Object invoke(Object dialog) {
        if (clearError) {
            fragment.errorDialog = null;
            fragment.lastError = null;
        }
        if (action instanceof Function0) {
            ((Function0<?>) action).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
