/*
 * Holds resumable state for LogFormatter.exportLogs: when resumed it stores the result, sets the
 * top bit of label and calls exportLogs again with null arguments and itself.
 */
package app.biometric;

import logging.LogFormatter;

import android.content.Context;

import app.coroutine.AbstractContinuation;
import app.coroutine.context.ContinuationHolder;

public final class ZipContinuation extends AbstractContinuation {
    public String path;
    public String name;
    public Object result;
    public int label;
    public Context context;

    public ZipContinuation(ContinuationHolder continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return LogFormatter.exportLogs(null, null, this);
    }
}
