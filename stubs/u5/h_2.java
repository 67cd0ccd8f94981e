// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (R8 name u5.h_2), the base of the
// compiled suspend lambdas: o is create(value, completion) and r is invokeSuspend under their R8
// names, and k is Function2.invoke (functions.p_2's name for it), so a subclass is a real Kotlin
// suspend lambda.
package u5;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class h_2 extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public h_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation o(Object value, Continuation completion);

    public abstract Object r(Object result);

    public abstract Object k(Object p1, Object p2);

    @Override
    public Object invoke(Object p1, Object p2) {
        return k(p1, p2);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return o(value, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return r(result);
    }
}
