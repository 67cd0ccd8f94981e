// Stand-in for androidx.lifecycle's Observer as R8 merged the lambda adapters into n0.k_2 (kind, function):
// each observed value is handed on to the wrapped Kotlin function; the kind only told R8's merged
// cases apart.
package n0;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class k_2 implements Observer<Object> {
    public final int kind;
    public final Function1<Object, ?> function;

    @SuppressWarnings("unchecked")
    public k_2(int kind, Object function) {
        this.kind = kind;
        this.function = (Function1<Object, ?>) function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
