package app.coroutine.context;

/**
 * Pairs a continuation's context with the callback that receives its result.
 */
public interface ContinuationHolder {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
