// Stand-in for Google Analytics' internal measurement client (the SDK's zzdf, R8-renamed f0_2
// in the decompiled code): e runs a queued task such as n0_2 (set a user property) at once.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class f0_2 {
    private final Map<String, Object> properties = new HashMap<>();
    public boolean collectionEnabled = true;

    public f0_2() {
    }

    /** Runs the task (the SDK queues it on its worker). */
    public final void e(Runnable task) {
        task.run();
    }

    public final void setUserProperty(String name, Object value) {
        synchronized (properties) {
            if (value == null) {
                properties.remove(name);
            } else {
                properties.put(name, value);
            }
        }
        K5.C_2.log(android.util.Log.DEBUG, "FirebaseAnalytics.setUserProperty: " + name + "=" + value, null);
    }

    public final Map<String, Object> userProperties() {
        synchronized (properties) {
            return new HashMap<>(properties);
        }
    }
}
