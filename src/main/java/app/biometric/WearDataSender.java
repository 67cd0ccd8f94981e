/*
 * Hands a PutDataRequest to J2.o_2.b, which is built from the application context and default API
 * settings, and returns without waiting for the resulting Task. The outcome listeners run on the
 * main thread: a success is logged through Logger2, while a failure goes to FailureIgnorer.
 */
package app.biometric;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.CancellationException;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.wearable.PutDataRequest;

import java.util.concurrent.Executor;

import logging.LogFormatter;

import logging.Logger;
import logging.Logger2;

public final class WearDataSender {
    public final Context context;

    public WearDataSender(Application context2) {
        N3.G_2.o("context", context2);
        this.context = context2;
    }

    public void sendDataItem(PutDataRequest request) {
        try {
            Task task = new J2.o_2(this.context, GoogleApi.Settings.DEFAULT_SETTINGS).b(request);
            ResultCallbackAdapter resultCallbackAdapter = new ResultCallbackAdapter(0, result -> {
                Logger2.log(LogFormatter.format(this, "WearDelivery --- DATA SENT", "Invoked"));
                return kotlin.Unit.INSTANCE;
            });
            task.getClass();
            Executor executor = TaskExecutors.MAIN_THREAD;
            // A successful send is logged (ObserverLambda's case 17). A failed send goes to
            // FailureIgnorer, so asynchronous errors are never logged.
            task.addOnSuccessListener(executor, resultCallbackAdapter);
            task.addOnFailureListener(executor, new FailureIgnorer());
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e2) {
            Logger.logError(LogFormatter.format(this, "WearDelivery --- Sending DataItem failed: " + e2, "Invoked"));
        }
    }
}
