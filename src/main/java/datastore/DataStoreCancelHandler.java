/*
 * Handles a store message dropped because its scope was cancelled. An update message gets its
 * acknowledgement completed with a failure, so whoever awaits it sees that failure. Any other
 * message is ignored. The shared instance has arity 2, matching combine's two arguments.
 */
package datastore;

import checks.Support;
import concurrency.DeferredValue;
import concurrency.FailedResult;
import concurrency.JobCore;
import functions.Combiner;
import kotlin.Unit;
import runtime.ArityLambda;

import java.util.concurrent.CancellationException;

/**
 * Fails a pending update when its message is dropped because the scope was cancelled.
 */
public final class DataStoreCancelHandler extends ArityLambda implements Combiner {
    public static final DataStoreCancelHandler INSTANCE = new DataStoreCancelHandler(2);

    @Override
    public final Object combine(Object message, Object cause) {
        StoreMessage storeMessage = (StoreMessage) message;
        Throwable error = (Throwable) cause;
        Support.requireParam("msg", storeMessage);
        if (storeMessage instanceof UpdateMessage) {
            UpdateMessage update = (UpdateMessage) storeMessage;
            // A null cause means cancellation gave no reason, so a CancellationException with a
            // fixed message is used instead; otherwise the given cause is passed on unchanged.
            Throwable failure = error == null
                    ? new CancellationException("DataStore scope was cancelled before updateData could complete") : error;
            JobCore ack = (DeferredValue) update.ack;
            ack.getClass();
            ack.completeWith(new FailedResult(failure, false));
        }
        return Unit.INSTANCE;
    }

    public DataStoreCancelHandler(int arity) {
        super(arity);
    }
}
