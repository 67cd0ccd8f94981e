/*
 * Handles a broadcast that names a code request by its ID. When the ID is present, it first
 * cancels the local auth notification, then sends an urgent data item asking a paired wearable to
 * cancel its push, and finally marks the request expired through a CodeManager taken from the
 * global Koin root scope. The wearable send and the expiry step each catch their own failures, so
 * a failed send still lets the expiry run. A failure in the notification step is not caught and
 * stops both later steps. When the ID is missing, the broadcast only produces a warning, and only
 * while debug logging is on.
 */
package app.ixmevex.code;

import app.biometric.NotificationController;
import app.biometric.WearDataSender;

import app.code.CodeManager;

import app.debug.DebugLog;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

import logging.LogFormatter;

import kotlin.Unit;

import app.logging.Logger2;

import app.output.LogConfig;

import app.result.Results;

import app.runtime.RuntimeSupport;

import kotlin.jvm.internal.ClassReference;
import app.util.ClassReferences;

import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.CancellationException;

import no.ixmevex.mobile.mimebex.service.MimeBexBroadcastReceiver;

/**
 * Receives broadcasts that carry a code request ID and handles the expiry of that request.
 */
public abstract class CodeBroadcastReceiver extends BroadcastReceiver {
    public static final int defaultCode = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only context is required to be non-null; a null intent is allowed and is handled below.
        RuntimeSupport.checkParameterNotNull("context", context);
        DebugLog.v("IxmevexCodeBroadcastReceiver", "onReceive: Intent=" + intent);
        // A null intent and an intent without the extra both leave requestId null, which leads to
        // the warning branch.
        String requestId;
        if (intent != null) {
            requestId = intent.getStringExtra("no.ixmevex.mobile.bmf.code.ent.intent.key.REQUEST_ID");
        } else {
            requestId = null;
        }
        if (requestId != null) {
            DebugLog.v("IxmevexCodeBroadcastReceiver", "onReceive: requestId=".concat(requestId));
            // Every subclass must be a MimeBexBroadcastReceiver, or this cast throws
            // ClassCastException.
            MimeBexBroadcastReceiver receiver = (MimeBexBroadcastReceiver) this;
            DebugLog.v("IxmevexCodeBroadcastReceiver", "onAuthRequestExpired: requestId=".concat(requestId));
            ((NotificationController) receiver.notificationController.getValue()).cancelAuthNotification(requestId);

            // Tell the paired wearable to cancel the push for this request
            try {
                // The path and the three keys form the message the wearable reads. The trigger
                // time changes on every send, so a repeated cancel for the same ID still differs
                // from the stored item.
                PutDataMapRequest request = PutDataMapRequest.create("/code_push_data_path_w");
                request.getDataMap().putString("bp_code_type_of_action_w", "bp_code_da_cancel_push");
                request.getDataMap().putString("bp_code_cancel_push_id_key", requestId);
                request.getDataMap().putString("bp_code_trigger_time_key", String.valueOf(System.currentTimeMillis()));
                PutDataRequest dataRequest = request.asPutDataRequest();
                // Asks the data layer to deliver this item right away instead of batching it.
                dataRequest.setUrgent();
                ((WearDataSender) receiver.wearDataSender.getValue()).sendDataItem(dataRequest);
            } catch (CancellationException e) {
                // Rethrown so that coroutine cancellation propagates instead of being logged as a
                // send failure.
                throw e;
            } catch (Exception e) {
                // Any other send error is only logged, and the expiry step below still runs.
                Logger2.logMessage(LogFormatter.format(receiver, "Saving DataItem failed: " + e, "Invoked"));
            }

            // Works like a Kotlin runCatching: result is Unit on success or a failure wrapper
            // holding the throwable.
            Object result;
            try {
                ClassReference handlerClass = ClassReferences.getClassReference(CodeManager.class);
                KoinApplication application = GlobalContext.INSTANCE.getKoinApplicationOrNull();
                // If Koin has not been started, this exception is caught below and only logged, so
                // the request is not marked expired.
                if (application == null) {
                    throw new IllegalStateException("KoinApplication has not been started".toString());
                }
                ((CodeManager) application.getKoin().getScopeRegistry().getRootScope().get(handlerClass, null, null))
                        .setAuthRequestExpired(requestId);
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = RuntimeSupport.createFailure(e);
            }
            // Yields the throwable only when result is a failure, so success logs nothing.
            Throwable error = Results.exceptionOrNull(result);
            if (error != null) {
                DebugLog.e("IxmevexCodeBroadcastReceiver", "onReceive: " + error.getMessage(), error);
            }
        } else if (DebugLog.enabled) {
            // Mode 0 writes to the Android log, with the tag prefix plus the current thread name
            // as the tag. Any other mode routes the message through Logger2.
            switch (((LogConfig) DebugLog.config).mode) {
                case 0:
                    Log.w(DebugLog.tagPrefix + "IxmevexCodeBroadcastReceiver@" + Thread.currentThread().getName(),
                            "onReceive: requestId == null");
                    break;
                default:
                    Logger2.printMessage(LogConfig.formatMessage("IxmevexCodeBroadcastReceiver",
                            "onReceive: requestId == null"));
                    break;
            }
        }
    }
}
