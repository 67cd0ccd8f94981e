/*
 * Wraps Context.bindService and unbindService behind a lazily created process-wide singleton.
 * doBind refuses to bind into a package whose application flags mark it stopped. Otherwise it
 * binds zzt connections directly, and records every other connection in serviceConnections before
 * binding. That concurrent map uses the same connection as key and value. unbindService looks the
 * connection up there, unbinds the stored value and drops the entry, ignoring the exceptions
 * Android raises for connections that are not bound. Pair each successful bind with an unbind on
 * the same connection object so the map does not keep it.
 */
package app.connection;

import com.google.android.gms.common.internal.Preconditions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import com.google.android.gms.common.internal.zzt;

import com.google.android.gms.common.wrappers.Wrappers;

public final class ConnectionTracker {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed tracker to
     * other threads.
     */
    public static volatile ConnectionTracker instance = null;
    public static final Object LOCK = new Object();
    public final ConcurrentHashMap serviceConnections = new ConcurrentHashMap();

    /**
     * The unsynchronized first check avoids taking the lock once the instance exists. The second
     * check under LOCK stops two racing threads from each creating a tracker.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Preconditions.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    /**
     * The context's class name becomes the label in the duplicate-binding warning. No executor is
     * passed, so doBind always takes the three-argument bindService path.
     */
    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        return doBind(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // zzt connections are never stored in the map, so they are unbound straight away.
        if (serviceConnection instanceof zzt) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            }
            return;
        }

        ConcurrentHashMap concurrentHashMap = this.serviceConnections;
        // An untracked connection is still handed to the platform, so unbinding a connection bound
        // some other way works; a not-bound error is ignored.
        if (!concurrentHashMap.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            }
            return;
        }

        try {
            // The stored value is what doBind passed to bindService; there it is the key object
            // itself.
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.get(serviceConnection);
            try {
                context.unbindService(serviceConnection2);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            }
        } finally {
            // Runs in finally so the entry is dropped even when unbindService throws something
            // other than the three caught exception types.
            concurrentHashMap.remove(serviceConnection);
        }
    }

    public final boolean doBind(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // An unknown package throws NameNotFoundException, which is ignored, so binding
                // goes on.
                int flags = Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags;
                // 0x200000 marks a stopped application
                if ((flags & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        boolean bindService;
        if (serviceConnection instanceof zzt) {
            if (executor == null) {
                executor = null;
            }
            // The executor overload of bindService exists only from API 29. On older releases, or
            // with a null executor, the three-argument overload is used.
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bindService = context.bindService(intent, i, executor, serviceConnection);
            } else {
                bindService = context.bindService(intent, serviceConnection, i);
            }
        } else {
            ConcurrentHashMap concurrentHashMap = this.serviceConnections;
            // Registers the connection before binding. An existing entry is left unchanged, and
            // the warning is logged only when that entry holds a different object.
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, str, intent.getAction()}));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bindService = context.bindService(intent, i, executor, serviceConnection);
                } else {
                    bindService = context.bindService(intent, serviceConnection, i);
                }
            } catch (Throwable th) {
                // The two-argument remove deletes the entry only while it still maps to this
                // connection. The original exception is then rethrown to the caller.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
            // A false result means no binding exists, so the entry is removed at once and there is
            // nothing left to unbind later.
            if (!bindService) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                return false;
            }
        }
        return bindService;
    }
}
