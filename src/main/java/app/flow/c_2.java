package app.flow;

import N3.G_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public abstract class c_2 extends a_2 {
    public transient Continuation<Object> y;
    public final CoroutineContext x;

    public c_2(Continuation<Object> continuation) {
        // With one argument, the context is taken from the continuation, or is null when the
        // continuation is null.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public c_2(Continuation<Object> continuation, CoroutineContext context) {
        super(continuation);
        this.x = context;
    }

    @Override
    public CoroutineContext l() {
        CoroutineContext context = this.x;
        G_2.l(context);
        return context;
    }

    // Lets go of the cached intercepted continuation and marks it as released.
    @Override
    public void s() {
        Continuation<Object> intercepted = this.y;
        // Nothing is released when no intercepted continuation is cached or the cached one is this
        // object.
        if (intercepted != null && intercepted != this) {
            CoroutineContext.Element element = l().get(ContinuationInterceptor.Key);
            G_2.l(element);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            // The copied body waited on the dispatched continuation's private state and released
            // its cancellable continuation; the interceptor's public call does the same.
            interceptor.releaseInterceptedContinuation(intercepted);
        }
        // y is set to b_2.w on every path, including when nothing was released.
        this.y = b_2.w;
    }
}
