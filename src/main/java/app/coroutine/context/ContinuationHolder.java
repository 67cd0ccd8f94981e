/*
 * Continuation of Object that declares getContext and resumeWith again.
 */
package app.coroutine.context;

public interface ContinuationHolder extends kotlin.coroutines.Continuation<Object> {
    kotlin.coroutines.CoroutineContext getContext();

    void resumeWith(Object result);
}
