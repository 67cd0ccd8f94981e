package adapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that hands every value to a Kotlin function (the screens' state renderers).
 * The kind only tells the screens' adapters apart.
 */
public final class FunctionAdapter implements Observer<Object> {
    public final int kind;
    public final Function1<Object, ?> function;

    @SuppressWarnings("unchecked")
    public FunctionAdapter(int kind, Function1<?, ?> function) {
        this.kind = kind;
        this.function = (Function1<Object, ?>) function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
