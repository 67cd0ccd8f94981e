package app.mimebex.request;

import app.coroutine.AbstractContinuation;
import app.coroutine.context.ContinuationHolder;

public final class RequestContinuation extends AbstractContinuation {
    public final RequestHandler request;
    public int label;
    public Object result;
    public RequestHandler pendingRequest;

    public RequestContinuation(RequestHandler request, ContinuationHolder completion) {
        super(completion);
        this.request = request;
    }

    // Flags the continuation as resumed and re-enters the request.
    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits intact. For
        // example, a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.request.execute(null, this);
    }
}
