/*
 * Suspension frame for ActivationViewModel.handleEvent. Resuming stores the result, sets the top
 * bit of label and calls handleEvent again with this same frame.
 */
package app.activation2;

import app.coroutine.AbstractContinuation;
import app.coroutine.context.ContinuationHolder;

public final class StateContinuation extends AbstractContinuation {
    public final ActivationViewModel owner;
    public Object result;
    public Object savedState;

    public int label;
    public ActivationViewModel outer;

    public StateContinuation(final ActivationViewModel owner, final ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower 31 bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleEvent(null, this);
    }
}
