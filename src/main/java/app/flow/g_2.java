package app.flow;

import app.coroutine.context.j_2;
import app.coroutine.context.k_2;

public abstract class g_2 extends a_2 {
    public g_2(s5.e_2 continuation) {
        super(continuation);
        // A non-null continuation must carry exactly k_2.w as its context; a null continuation is
        // accepted.
        if (continuation != null && continuation.l() != k_2.w) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext"
                    .toString());
        }
    }

    @Override
    public final j_2 l() {
        return k_2.w;
    }
}
