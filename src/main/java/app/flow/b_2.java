// Stand-in for kotlin.coroutines.jvm.internal.CompletedContinuation under its R8 name (app.flow.b_2):
// w is its single instance, the marker of a released intercepted continuation.
package app.flow;

import kotlin.coroutines.Continuation;

public final class b_2 {
    @SuppressWarnings("unchecked")
    public static final Continuation<Object> w = (Continuation<Object>) (Object) kotlin.coroutines.jvm.internal.CompletedContinuation.INSTANCE;
}
