/*
 * Lifecycle observer that LifecycleLazy registers when it caches a binding. When the owner is
 * destroyed, it detaches itself and posts a ClearBindingTask of kind 1, so the next getValue
 * builds a fresh binding.
 */
package app.biometric;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LazyDestroyObserver implements DefaultLifecycleObserver {
    public final LifecycleLazy lazy;

    public LazyDestroyObserver(LifecycleLazy lifecycleLazy) {
        this.lazy = lifecycleLazy;
    }

    // Stops observing the owner and clears the cached value on the main thread.
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        LifecycleLazy lifecycleLazy = this.lazy;
        // Because the clear is posted rather than done inline, code still running in this destroy
        // dispatch can read the binding.
        if (lifecycleLazy.value != null) {
            new Handler(Looper.getMainLooper()).post(new ClearBindingTask(lifecycleLazy, 1));
        }
    }
}
