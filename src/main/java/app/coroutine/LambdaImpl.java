// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name the decompiled suspend
// lambdas extend (app.coroutine.LambdaImpl): a real SuspendLambda, so the lambdas are real Kotlin
// suspend functions. create(value, completion) is the lambdas' own copy step; invoke and combine
// (functions.Combiner) are the two names the decompiled lambdas give Function2.invoke, each handing
// on to the other, so a lambda overrides exactly one of them.
package app.coroutine;

import app.coroutine.context.ContinuationHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class LambdaImpl extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements ContinuationHolder, kotlin.jvm.functions.Function2<Object, Object, Object> {

    public LambdaImpl(int arity, ContinuationHolder completion) {
        super(arity, completion);
    }

    public abstract ContinuationHolder create(Object value, ContinuationHolder completion);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Continuation<kotlin.Unit> create(Object value, Continuation completion) {
        return (Continuation) create(value, Holders.of(completion));
    }

    @Override
    public abstract Object invokeSuspend(Object result);

    @Override
    public Object invoke(Object value, Object completion) {
        return combine(value, completion);
    }

    public Object combine(Object value, Object completion) {
        return invoke(value, completion);
    }
}
