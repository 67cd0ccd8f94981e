package app.biometric;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.y_2;

public abstract class LifecycleLazy {
    public final LazyDestroyObserver observer;
    public final functions.l_2 initializer;
    public G0.a_2 value;

    public LifecycleLazy(functions.l_2 initializer) {
        this.initializer = initializer;
        this.observer = new LazyDestroyObserver(this);
    }

    public final G0.a_2 getValue(Object obj, kotlin.reflect.KProperty property) {
        y_2 owner;
        N3.G_2.o("thisRef", obj);
        N3.G_2.o("property", property);
        G0.a_2 cached = this.value;
        if (cached != null) {
            // A cached value is returned without checking the owner's lifecycle again.
            return cached;
        }
        // The initializer runs before the lifecycle check. A destroyed owner still gets a fresh
        // value, but that value is not cached.
        G0.a_2 created = (G0.a_2) this.initializer.n(obj);
        OwnerBoundLazy ownerBoundLazy = (OwnerBoundLazy) this;
        // Resolve the lifecycle owner the value is tied to.
        switch (ownerBoundLazy.ownerKind) {
            case 0:
                f0.p_2 fragment = (f0.p_2) obj;
                owner = fragment;
                if (fragment.b0 != null) {
                    owner = fragment.w();
                    break;
                }
                break;
            case 1:
                owner = (g.m_2) obj;
                break;
            default:
                owner = ((f0.z_2) obj).w();
                break;
        }
        androidx.lifecycle.r_2 lifecycle = owner.j();
        // When the owner is destroyed, no observer is added and nothing is cached. Any value left
        // from earlier is cleared on the main thread.
        if (lifecycle.b() == androidx.lifecycle.q_2.DESTROYED) {
            G0.a_2 current = this.value;
            if (current != null) {
                new Handler(Looper.getMainLooper()).post(new ClearBindingTask(this, 0));
            }
        } else {
            // The observer is registered only when a value is cached. A later clear lets it
            // register again on the next fill.
            lifecycle.a(this.observer);
            this.value = created;
        }
        return created;
    }
}
