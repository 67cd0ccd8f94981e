package app.flow;

import N3.G_2;

import P5.i_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.coroutine.context.j_2;

public abstract class c_2 extends a_2 {
    public transient s5.e_2 y;
    public final j_2 x;

    public c_2(s5.e_2 continuation) {
        // With one argument, the context is taken from the continuation, or is null when the
        // continuation is null.
        this(continuation, continuation != null ? continuation.l() : null);
    }

    public c_2(s5.e_2 continuation, j_2 context) {
        super(continuation);
        this.x = context;
    }

    @Override
    public j_2 l() {
        j_2 context = this.x;
        G_2.l(context);
        return context;
    }

    // Lets go of the cached intercepted continuation and marks it as released.
    @Override
    public void s() {
        s5.e_2 intercepted = this.y;
        // Nothing is released when no intercepted continuation is cached or the cached one is this
        // object.
        if (intercepted != null && intercepted != this) {
            s5.h_2 element = l().g(s5.f_2.w);
            G_2.l(element);
            s5.g_2 interceptor = (s5.g_2) element;
            P5.h_2 dispatched = (P5.h_2) intercepted;
            AtomicReferenceFieldUpdater updater;
            // Waits until the pending marker has been replaced.
            do {
                updater = P5.h_2.D;
            } while (updater.get(dispatched) == i_2.b);
            Object state = updater.get(dispatched);
            K5.h_2 pending;
            if (state instanceof K5.h_2) {
                pending = (K5.h_2) state;
            } else {
                pending = null;
            }
            // Only a K5.h_2 state gets q(); any other state is left untouched.
            if (pending != null) {
                pending.q();
            }
        }
        // y is set to b_2.w on every path, including when nothing was released.
        this.y = b_2.w;
    }
}
