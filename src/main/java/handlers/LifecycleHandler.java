package handlers;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import state.AppLockState;

/**
 * The app's process lifecycle observer: when the whole app goes to the background it is locked
 * again, so that screens with the lock code on send the user to the lock screen when the app
 * comes back (PinBaseFragment checks this on resume).
 */
public final class LifecycleHandler implements DefaultLifecycleObserver {
    public final Application app;

    public LifecycleHandler(Application app) {
        this.app = app;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Log.d("LifecycleHandler", "App in foreground");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Log.d("LifecycleHandler", "App in background: locking");
        AppLockState.isAppUnlocked = false;
    }
}
