/*
 * Logs each process lifecycle event, then forwards it to a handler whose kind is found on every
 * call by instanceof checks in a fixed order: event observer, default observer, two-argument
 * function, one-argument function. A handler that matches none of these gets nothing.
 */
package bootstrap;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import logging.LogFormatter;
import logging.Logger2;

/**
 * The process lifecycle observer MimeBexApp adds to ProcessLifecycleOwner: logs each event of the
 * whole app (foreground/background) and hands it on to the app's handler, which may be a
 * lifecycle observer or a function of the event.
 */
public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final Object app;
    public final Object handler;

    public LifecycleObserverAdapter(Object app, Object handler) {
        this.app = app;
        this.handler = handler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Logging happens before dispatch, so every event is logged even when the handler matches
        // no kind and the event goes nowhere.
        Logger2.debug(LogFormatter.format(app, "ProcessLifecycle", event.name()));
        Object h = handler;
        // LifecycleEventObserver is tested first, so an object that is both kinds gets the event
        // once through onStateChanged and not through its DefaultLifecycleObserver callbacks.
        if (h instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) h).onStateChanged(source, event);
        } else if (h instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver observer = (DefaultLifecycleObserver) h;
            switch (event) {
                case ON_CREATE: observer.onCreate(source); break;
                case ON_START: observer.onStart(source); break;
                case ON_RESUME: observer.onResume(source); break;
                case ON_PAUSE: observer.onPause(source); break;
                case ON_STOP: observer.onStop(source); break;
                case ON_DESTROY: observer.onDestroy(source); break;
                // ON_ANY has no DefaultLifecycleObserver callback and ends here, doing nothing.
                default: break;
            }
        } else if (h instanceof Function2) {
            ((Function2<Object, Object, Object>) h).invoke(source, event);
        } else if (h instanceof Function1) {
            ((Function1<Object, Object>) h).invoke(event);
        }
    }
}
