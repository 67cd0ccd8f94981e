package app.coroutine;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The exception handler of a screen's coroutines (the in-app update check of UpdateActivity):
 * an uncaught error is logged against its owner instead of crashing the app.
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Object owner;

    public CoroutineErrorHandler(Object owner) {
        super(CoroutineExceptionHandler.Key);
        this.owner = owner;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        K5.C_2.n(Y5.A_2.g(owner, "CoroutineExceptionHandler", String.valueOf(exception.getMessage())), exception);
    }
}
