package app.mimebex.request;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineStart;
import logging.Logger2;
import logging.LogFormatter;
import intrinsics.Intrinsics;

public abstract class UseCase {
    public final MutableSharedFlow<RequestHandler> requestChannel;
    public final CoroutineScope scope;

    public UseCase(CoroutineScope useCaseScope) {
        Intrinsics.checkNotNullParameter("useCaseScope", useCaseScope);
        this.scope = useCaseScope;
        // The flow has no replay, 16 buffer slots and SUSPEND overflow. tryEmit therefore never
        // suspends; it returns false once 16 requests are waiting on a slow collector.
        this.requestChannel = SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        Logger2.info(LogFormatter.format(this, "Init", "Invoked"));
        // The collector is launched before any subclass constructor body runs, and subscribes at
        // once (undispatched), so a request enqueued right after construction is not dropped.
        Intrinsics.launch(this.scope, new CoroutineName("UseCaseRequestFlow"), CoroutineStart.UNDISPATCHED, new UseCaseRequestCollector(this, null), 0);
    }

    /**
     * This method is static and non-suspending, so ordinary code can call it. When the buffer is
     * full it throws rather than waiting or dropping the request.
     */
    public static final void enqueue(UseCase useCase, RequestHandler request) {
        Logger2.debug(LogFormatter.format(useCase, "enqueueForExecution", "Request: " + request));
        if (!useCase.requestChannel.tryEmit(request)) {
            throw new IllegalStateException("useCaseRequestFlow buffer is full");
        }
    }

    public abstract void handleRequest(RequestHandler requestHandler);
}
