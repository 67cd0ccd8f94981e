// Stand-in for kotlinx.coroutines.flow.FlowCollector under its R8 name (N5.i_2), whose emit R8
// renamed to f(value, continuation): a real FlowCollector whose emit hands on to f.
package N5;

import kotlin.coroutines.Continuation;

public interface i_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
    @SuppressWarnings("rawtypes")
    Object f(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return f(value, continuation);
    }
}
