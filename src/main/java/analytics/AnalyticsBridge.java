/*
 * Implements F2_2 by handing each call to one f0_2 delegate. Calls with no result put their
 * arguments into a task object and pass it to delegate.e. Calls that return an id or a string pass
 * an m0_2 holding a fresh Q_2 receiver, then read the receiver back through Q_2.g with a limit. c,
 * o and q skip the task step and call the delegate directly. The only state touched is the
 * delegate and the counter f that a() bumps on its fallback path.
 */
package analytics;

import D2.F2_2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.r0_2;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsBridge implements F2_2 {

    /**
     * Shared by every method; the bridge keeps no other state.
     */
    public final f0_2 delegate;

    public AnalyticsBridge(f0_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long a() {
        f0_2 delegate = this.delegate;
        // getClass() here only forces a NullPointerException on a null delegate before any task is
        // built; every queued method opens with the same line.
        delegate.getClass();
        Q_2 nextId = new Q_2();
        // The trailing 3 is the only thing that sets this request apart from those in k, l, r and
        // s, which pass 0, 2, 4 and 1 to the same m0_2 form.
        delegate.e(new m0_2(delegate, nextId, 3));
        Long received = (Long) Q_2.g(nextId.c(500L), Long.class);
        long id;
        if (received == null) {
            // No value arrived in time: fall back to a locally generated id
            long nanoTime = System.nanoTime();
            delegate.b.getClass();
            // The seed is nanoTime XOR currentTimeMillis, with the two clocks read at separate
            // moments.
            Random random = new Random(nanoTime ^ System.currentTimeMillis());
            // The counter f on the delegate is incremented before the add, so each fallback
            // changes shared state. For example, with f at 4 the id is nextLong() + 5 and f
            // becomes 5. The sum wraps on overflow as long arithmetic does.
            id = random.nextLong() + ++delegate.f;
        } else {
            id = received;
        }
        return id;
    }

    @Override
    public final int c(String value) {
        // Answered by the delegate in the same call, with no task or receiver, as in o and q.
        return delegate.a(value);
    }

    @Override
    public final void e(Bundle bundle) {
        f0_2 delegate = this.delegate;
        delegate.getClass();
        // The bundle goes into an h0_2 handed to delegate.e; nothing is read back or returned
        // here.
        delegate.e(new h0_2(delegate, bundle, 0));
    }

    @Override
    public final void j(String value) {
        f0_2 delegate = this.delegate;
        delegate.getClass();
        // j and p build the same l0_2 form and differ only in the trailing 0 versus 1.
        delegate.e(new l0_2(delegate, value, 0));
    }

    @Override
    public final String k() {
        f0_2 delegate = this.delegate;
        delegate.getClass();
        Q_2 receiver = new Q_2();
        delegate.e(new m0_2(delegate, receiver, 0));
        // The receiver is read with a limit of 50, a tenth of the 500 used by a, l, r and s.
        // Unlike a(), there is no local fallback: the result is returned as Q_2.g gives it.
        return (String) Q_2.g(receiver.c(50L), String.class);
    }

    @Override
    public final String l() {
        f0_2 delegate = this.delegate;
        delegate.getClass();
        Q_2 receiver = new Q_2();
        delegate.e(new m0_2(delegate, receiver, 2));
        return (String) Q_2.g(receiver.c(500L), String.class);
    }

    @Override
    public final void m(String first, String second, Bundle bundle) {
        f0_2 delegate = this.delegate;
        delegate.getClass();
        // m wraps its three arguments in a j0_2 tagged 1, while n uses r0_2 with true; both return
        // once the task is handed to delegate.e.
        delegate.e(new j0_2(delegate, first, second, bundle, 1));
    }

    @Override
    public final void n(String first, String second, Bundle bundle) {
        f0_2 delegate = this.delegate;
        delegate.getClass();
        delegate.e(new r0_2(delegate, first, second, bundle, true));
    }

    @Override
    public final List o(String first, String second) {
        return delegate.c(first, second);
    }

    @Override
    public final void p(String value) {
        f0_2 delegate = this.delegate;
        delegate.getClass();
        delegate.e(new l0_2(delegate, value, 1));
    }

    @Override
    public final Map q(String first, String second, boolean flag) {
        return delegate.d(first, second, flag);
    }

    @Override
    public final String r() {
        f0_2 delegate = this.delegate;
        delegate.getClass();
        Q_2 receiver = new Q_2();
        delegate.e(new m0_2(delegate, receiver, 4));
        return (String) Q_2.g(receiver.c(500L), String.class);
    }

    @Override
    public final String s() {
        f0_2 delegate = this.delegate;
        delegate.getClass();
        Q_2 receiver = new Q_2();
        delegate.e(new m0_2(delegate, receiver, 1));
        return (String) Q_2.g(receiver.c(500L), String.class);
    }
}
