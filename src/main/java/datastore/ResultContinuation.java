/*
 * Resumes a suspended ForwardingCollector.emit by storing the resumed result and calling emit
 * again with itself.
 */
package datastore;

import app.coroutine.context.ContinuationHolder;
import suspending.ContinuationBase;

public final class ResultContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final ForwardingCollector owner;

    public ResultContinuation(ForwardingCollector owner, ContinuationHolder continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this continuation as resuming rather than starting fresh.
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
