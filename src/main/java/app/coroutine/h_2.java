// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its R8 name (app.coroutine.h_2),
// whose create R8 renamed to o(value, completion) and invokeSuspend to r(Object): a real
// SuspendLambda handing those on, so the lambda is a real Kotlin suspend function.
package app.coroutine;

import app.coroutine.context.e_2;
import kotlin.coroutines.Continuation;

public abstract class h_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements e_2 {

    public h_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract e_2 o(Object value, e_2 completion);

    public abstract Object r(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return r(result);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Continuation<kotlin.Unit> create(Object value, Continuation completion) {
        return (Continuation) o(value, Holders.ofE(completion));
    }
}
