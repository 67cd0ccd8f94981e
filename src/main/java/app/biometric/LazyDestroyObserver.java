package app.biometric;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.y_2;

public final class LazyDestroyObserver implements androidx.lifecycle.g_2 {
    public final LifecycleLazy lazy;

    public LazyDestroyObserver(LifecycleLazy lifecycleLazy) {
        this.lazy = lifecycleLazy;
    }

    // Stops observing the owner and clears the cached value on the main thread.
    @Override // androidx.lifecycle.g_2
    public final void b(y_2 owner) {
        // The observer removes itself first, so later events from this owner no longer reach it.
        owner.j().c(this);
        LifecycleLazy lifecycleLazy = this.lazy;
        if (lifecycleLazy.value != null) {
            // The clear is posted rather than done inline, so code still running in this dispatch
            // keeps seeing the value.
            new Handler(Looper.getMainLooper()).post(new ClearBindingTask(lifecycleLazy, 1));
        }
    }
}
