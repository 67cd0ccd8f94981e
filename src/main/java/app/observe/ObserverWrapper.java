package app.observe;

import androidx.lifecycle.Observer;

import functions.Transformer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * The androidx.lifecycle.Observer adapter that Kotlin generates for a function passed where an
 * Observer is expected (R8 merged the adapters into one class; kind tells the call sites apart and
 * does not change behaviour). Each value is handed to the wrapped function.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final int kind;
    public final Object function;

    public ObserverWrapper(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object value) {
        if (function instanceof Function1) {
            ((Function1<Object, Object>) function).invoke(value);
        } else {
            ((Transformer) function).apply(value);
        }
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function<?>) function;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
