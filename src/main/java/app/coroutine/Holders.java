// Part of the app.coroutine stand-ins (see LambdaImpl): views any kotlin Continuation as the
// decompiled code's ContinuationHolder, handing every call on to it.
package app.coroutine;

import app.coroutine.context.ContinuationHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Lets a plain Kotlin continuation be passed where e_2 or ContinuationHolder is required;
 * LambdaImpl.create uses of() on the completion it receives before calling its own create.
 */
final class Holders {
    private Holders() {
    }

    @SuppressWarnings("unchecked")
    static app.coroutine.context.e_2 ofE(Continuation<?> continuation) {
        // Null, or an object that already has the target type, is returned unchanged, so no
        // wrapper is added and null stays null.
        if (continuation == null || continuation instanceof app.coroutine.context.e_2) {
            return (app.coroutine.context.e_2) continuation;
        }
        Continuation<Object> target = (Continuation<Object>) continuation;
        // The wrapper keeps no state of its own: the context and each resume come from the wrapped
        // continuation, and the result object passes through unchanged.
        return new app.coroutine.context.e_2() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }

    @SuppressWarnings("unchecked")
    static ContinuationHolder of(Continuation<?> continuation) {
        // Same rule as ofE: an existing ContinuationHolder or null is returned as it is.
        if (continuation == null || continuation instanceof ContinuationHolder) {
            return (ContinuationHolder) continuation;
        }
        Continuation<Object> target = (Continuation<Object>) continuation;
        return new ContinuationHolder() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
