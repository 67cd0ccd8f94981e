package app.biometric;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.CancellationException;

import datastore.ObserverLambda;

import logging.LogFormatter;

import logging.Logger;

public final class WearDataSender {
    public final Context context;

    public WearDataSender(Application context2) {
        N3.G_2.o("context", context2);
        this.context = context2;
    }

    public void sendDataItem(com.google.android.gms.wearable.PutDataRequest request) {
        try {
            com.google.android.gms.tasks.Task task = com.google.android.gms.wearable.Wearable.getDataClient(this.context).putDataItem(request);
            ResultCallbackAdapter resultCallbackAdapter = new ResultCallbackAdapter(0, new ObserverLambda(17, this));
            task.getClass();
            n.n_2 executor = H2.i_2.a;
            // A successful send goes to ObserverLambda(17, this). A failed send goes to
            // FailureIgnorer, so asynchronous errors are never logged.
            task.c(executor, resultCallbackAdapter);
            task.b(executor, new FailureIgnorer());
        } catch (CancellationException e) {
            // Rethrown so that cancellation propagates instead of being logged as a send failure.
            throw e;
        } catch (Exception e2) {
            // Only failures thrown while building or submitting the request reach this log.
            Logger.logError(LogFormatter.format(this, "WearDelivery --- Sending DataItem failed: " + e2, "Invoked"));
        }
    }
}
