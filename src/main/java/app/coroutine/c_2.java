// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its R8 name (app.coroutine.c_2),
// whose invokeSuspend R8 renamed to r(Object): a real ContinuationImpl whose invokeSuspend hands on
// to r, so the state machine can be handed to the Kotlin suspend function it re-enters.
package app.coroutine;

import app.coroutine.context.e_2;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements e_2 {

    public c_2(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object r(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return r(result);
    }
}
