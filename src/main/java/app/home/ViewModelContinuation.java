/*
 * Keeps the saved values, latest result and step label for a HomeViewModel.handleEvent call.
 * invokeSuspend re-enters that call with a null first argument and this object.
 */
package app.home;

import app.coroutine.AbstractContinuation;
import app.coroutine.context.ContinuationHolder;
import app.mimebex.request.BiometryOutcome;

public final class ViewModelContinuation extends AbstractContinuation {
    public Object L$0;
    public Object L$1;
    public BiometryOutcome L$2;
    public Throwable L$3;
    public Object result;
    public int label;
    public final HomeViewModel owner;

    public ViewModelContinuation(HomeViewModel homeViewModel, ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.owner = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and leaves its low bits unchanged; label 2, for example,
        // becomes Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleEvent(null, this);
    }
}
