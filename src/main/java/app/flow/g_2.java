/*
 * Base for coroutine steps tied to the empty context, since l always returns EmptyCoroutineContext
 * whatever completion was given.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class g_2 extends a_2 {
    public g_2(Continuation<Object> continuation) {
        super(continuation);
        // A null completion is accepted; a non-null one whose context is anything other than the
        // empty context throws.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext"
                    .toString());
        }
    }

    @Override
    public final CoroutineContext l() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
