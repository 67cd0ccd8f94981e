/*
 * A two-argument suspend lambda that checks a received store state against the owner state
 * captured when the lambda was built. combine makes a fresh copy bound to the received state, then
 * runs it at once.
 */
package datastore;

import checks.Support;
import app.coroutine.context.ContinuationHolder;
import functions.Combiner;
import kotlin.Unit;
import app.coroutine.LambdaImpl;

/**
 * Tells whether the received state is still the current, readable state.
 */
public final class StateChangeContinuation extends LambdaImpl implements Combiner {
    public Object receiver;
    public final StoreState owner;

    public StateChangeContinuation(StoreState owner, ContinuationHolder continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object combine(Object value, Object continuation) {
        return ((StateChangeContinuation) create((StoreState) value, (ContinuationHolder) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final ContinuationHolder create(Object value, ContinuationHolder continuation) {
        StateChangeContinuation copy = new StateChangeContinuation(owner, continuation);
        copy.receiver = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Support.throwIfFailure(result);
        StoreState received = (StoreState) receiver;
        StoreState current = owner;
        // Gives true only when the received state is the very same instance as the owner and the
        // owner is neither unread nor final; an equal but distinct object gives false.
        return !(current instanceof UnreadState) && !(current instanceof FinalState) && received == current;
    }
}
