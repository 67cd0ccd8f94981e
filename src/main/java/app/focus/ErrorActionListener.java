package app.focus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The action of an error bottom sheet: hands the error to the caller's dismiss action.
 * {@code kind} tells the error type (0 PIN blocked, 1 user-friendly error, 2 and 3 offline or
 * communication error, 4 API error, 5 other).
 */
public final class ErrorActionListener implements functions.a_2 {
    public final Object transformer;
    public final Throwable error;
    public final int kind;

    public ErrorActionListener(Object transformer, Throwable error, int kind) {
        this.transformer = transformer;
        this.error = error;
        this.kind = kind;
    }

    public Object c() {
        if (transformer instanceof Function1) {
            ((Function1<Object, ?>) transformer).invoke(error);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return c();
    }
}
