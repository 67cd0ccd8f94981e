// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl under its R8 name (app.flow.a_2), the
// base of the copies c_2, g_2 and h_2: the real class, with its completion as field w and
// getContext / releaseIntercepted handed on to the R8 names l() / s() the copies override.
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class a_2 extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public final Continuation<Object> w;

    public a_2(Continuation<Object> completion) {
        super(completion);
        this.w = completion;
    }

    public abstract CoroutineContext l();

    public void s() {
    }

    @Override
    public CoroutineContext getContext() {
        return l();
    }

    @Override
    protected void releaseIntercepted() {
        s();
    }
}
