/*
 * Bridges the callback-based MeasurementManager calls to suspending functions. Each method wraps
 * the caller's continuation in a CancellableContinuation. It then passes the platform an
 * ApiRequest as the executor argument and an OutcomeCallback that resumes that continuation. The
 * method returns the COROUTINE_SUSPENDED marker, or a result that is already available.
 */
package app.measurement;

import outcomes.OutcomeCallback;

import coroutines.CancellableContinuation;

import intrinsics.Intrinsics;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import executors.ApiRequest;

import messages.Messages;

import kotlin.Unit;

import app.coroutine.context.ContinuationHolder;

import suspension.CoroutineSingletons;

import probes.CoroutineUtils;

public final class MeasurementApi extends Messages {
    public final MeasurementManager manager;

    /**
     * The system service is checked as non-null here, so every later call can use manager
     * directly.
     */
    public MeasurementApi(Context context) {
        Object systemService = context.getSystemService(MeasurementManager.class);
        Intrinsics.checkNotNullExpressionValue("context.getSystemService\u2026:class.java\n            )", systemService);
        this.manager = (MeasurementManager) systemService;
    }

    public Object handleDeletion(DeletionRequest deletionRequest, ContinuationHolder continuationHolder) {
        CancellableContinuation probeCoroutineCreated = new CancellableContinuation(1, Intrinsics.intercepted(continuationHolder));
        probeCoroutineCreated.initCancellability();

        MeasurementStubs.stubDeletion();
        throw null;
    }

    public Object handleWebSourceRegistration(WebSourceRequest webSourceRequest, ContinuationHolder continuationHolder) {
        CancellableContinuation probeCoroutineCreated = new CancellableContinuation(1, Intrinsics.intercepted(continuationHolder));
        probeCoroutineCreated.initCancellability();

        MeasurementStubs.stubWebSource();
        throw null;
    }

    @Override
    public Object getMeasurementApiStatus(ContinuationHolder continuationHolder) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, Intrinsics.intercepted(continuationHolder));
        cancellableContinuation.initCancellability();

        ApiRequest loggingExecutorStuff2 = new ApiRequest(5);
        OutcomeCallback loggingExecutorStuff3 = new OutcomeCallback(cancellableContinuation);
        // The callback resumes cancellableContinuation with the status. getResult then either
        // yields that status or reports that the call is still pending.
        this.manager.getMeasurementApiStatus(loggingExecutorStuff2, loggingExecutorStuff3);

        Object result = cancellableContinuation.getResult();
        // When suspended, the debug probe is notified and the marker is returned, so the coroutine
        // machinery waits for the callback to resume it.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            CoroutineUtils.probeCoroutineSuspended(continuationHolder);
        }

        return result;
    }

    @Override
    public Object registerSource(Uri uri, InputEvent inputEvent, ContinuationHolder continuationHolder) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, Intrinsics.intercepted(continuationHolder));
        cancellableContinuation.initCancellability();

        ApiRequest loggingExecutorStuff2 = new ApiRequest(2);
        OutcomeCallback loggingExecutorStuff3 = new OutcomeCallback(cancellableContinuation);
        this.manager.registerSource(uri, inputEvent, loggingExecutorStuff2, loggingExecutorStuff3);

        Object result = cancellableContinuation.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == coroutineSingletons) {
            CoroutineUtils.probeCoroutineSuspended(continuationHolder);
        }

        // The platform's result value is discarded: a completed call reports Unit, as a suspend
        // function with no value does. The suspension marker must pass through unchanged so the
        // caller keeps waiting.
        return result == coroutineSingletons ? result : Unit.INSTANCE;
    }

    @Override
    public Object registerTrigger(Uri uri, ContinuationHolder continuationHolder) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, Intrinsics.intercepted(continuationHolder));
        cancellableContinuation.initCancellability();

        ApiRequest loggingExecutorStuff2 = new ApiRequest(6);
        OutcomeCallback loggingExecutorStuff3 = new OutcomeCallback(cancellableContinuation);
        this.manager.registerTrigger(uri, loggingExecutorStuff2, loggingExecutorStuff3);

        Object result = cancellableContinuation.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == coroutineSingletons) {
            CoroutineUtils.probeCoroutineSuspended(continuationHolder);
        }

        // Same pattern as registerSource: the marker passes through, and a finished registration
        // yields Unit.
        return result == coroutineSingletons ? result : Unit.INSTANCE;
    }

    public Object handleWebTriggerRegistration(WebTriggerRequest webTriggerRequest, ContinuationHolder continuationHolder) {
        CancellableContinuation probeCoroutineCreated = new CancellableContinuation(1, Intrinsics.intercepted(continuationHolder));
        probeCoroutineCreated.initCancellability();

        MeasurementStubs.stubWebTrigger();
        throw null;
    }
}
