// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the name the decompiled
// state machines of suspend functions extend (app.coroutine.AbstractContinuation): a real
// ContinuationImpl, so the state machine can be handed to the Kotlin suspend function it re-enters.
package app.coroutine;

import app.coroutine.context.ContinuationHolder;

public abstract class AbstractContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
        implements ContinuationHolder {

    public AbstractContinuation(ContinuationHolder completion) {
        super(completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
