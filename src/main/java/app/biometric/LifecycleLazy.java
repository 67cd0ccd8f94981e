/*
 * Lazily builds a ViewBinding through initializer and caches it only while the owning lifecycle is
 * alive, in the shape of a Kotlin property delegate. getValue takes thisRef and a KProperty. The
 * owner is resolved from thisRef according to OwnerBoundLazy.ownerKind, and the shared observer
 * clears the cache through ClearBindingTask when that owner is destroyed.
 */
package app.biometric;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

public abstract class LifecycleLazy {
    public final LazyDestroyObserver observer;
    public final functions.l_2 initializer;
    public ViewBinding value;

    public LifecycleLazy(functions.l_2 initializer) {
        this.initializer = initializer;
        this.observer = new LazyDestroyObserver(this);
    }

    public final ViewBinding getValue(Object obj, kotlin.reflect.KProperty property) {
        LifecycleOwner owner;
        N3.G_2.o("thisRef", obj);
        N3.G_2.o("property", property);
        ViewBinding cached = this.value;
        if (cached != null) {
            return cached;
        }
        // The initializer receives thisRef, the fragment or activity that holds the property.
        ViewBinding created = (ViewBinding) this.initializer.n(obj);
        OwnerBoundLazy ownerBoundLazy = (OwnerBoundLazy) this;
        // Resolve the lifecycle owner the value is tied to.
        switch (ownerBoundLazy.ownerKind) {
            case 0:
                Fragment fragment = (Fragment) obj;
                owner = fragment;
                // Before the fragment's view exists, getViewLifecycleOwner cannot be used, so the
                // fragment's own lifecycle stands in.
                if (fragment.getView() != null) {
                    owner = fragment.getViewLifecycleOwner();
                    break;
                }
                break;
            case 1:
                owner = (androidx.activity.ComponentActivity) obj;
                break;
            default:
                owner = ((Fragment) obj).getViewLifecycleOwner();
                break;
        }
        Lifecycle lifecycle = owner.getLifecycle();
        // If the owner is already destroyed, the new binding is returned but neither cached nor
        // observed, so every later call builds another one.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            ViewBinding current = this.value;
            if (current != null) {
                new Handler(Looper.getMainLooper()).post(new ClearBindingTask(this, 0));
            }
        } else {
            // Registering the observer before caching ties this value's lifetime to the owner just
            // resolved.
            lifecycle.addObserver(this.observer);
            this.value = created;
        }
        return created;
    }
}
