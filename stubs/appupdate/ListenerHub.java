// Stand-in for Play Core's install-state listener registry as the decompiled update code reaches
// into it (appupdate.ListenerHub: logger, listeners, update()): update() brings the real
// AppUpdateManager's registrations in line with listeners.
package appupdate;

import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerHub {
    /** Play Core's logger ("PlayCore" tag). */
    public static final class PlayCoreLogger {
        public void debug(String message) {
            if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                Log.d("PlayCore", "UpdateListenerRegistryProxy : " + message);
            }
        }
    }

    public final PlayCoreLogger logger = new PlayCoreLogger();
    public final Set<InstallStateUpdatedListener> listeners = new LinkedHashSet<>();
    private final Set<InstallStateUpdatedListener> registered = new HashSet<>();
    private final AppUpdateManager manager;

    public ListenerHub(AppUpdateManager manager) {
        this.manager = manager;
    }

    /** Registers new listeners with the manager and unregisters removed ones. */
    public synchronized void update() {
        for (InstallStateUpdatedListener listener : listeners) {
            if (registered.add(listener)) {
                manager.registerListener(listener);
            }
        }
        for (InstallStateUpdatedListener listener : new HashSet<>(registered)) {
            if (!listeners.contains(listener)) {
                registered.remove(listener);
                manager.unregisterListener(listener);
            }
        }
    }
}
