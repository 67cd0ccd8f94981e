// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig, as
// the decompiled code names it: remoteconfig.RemoteConfig; firebase-config is not served). It
// holds the active key/value strings in memory: defaults set by the app or a test (setDefaults,
// setValues); a fetch has no server to reach and keeps the active values. executor is the
// executor the SDK runs its tasks on.
package remoteconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class RemoteConfig {
    /** The value a missing key gives. */
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    /** Where the SDK runs its tasks: here, on the calling thread. */
    public final Executor executor = Runnable::run;

    public final String namespace;
    private final Map<String, String> values = new HashMap<>();
    /** Minimum seconds between fetches, as the app's settings set it. */
    public long minimumFetchIntervalSeconds = 12 * 3600L;

    public RemoteConfig(String namespace) {
        this.namespace = namespace;
    }

    public String getString(String key) {
        synchronized (values) {
            String value = values.get(key);
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }

    /** The value of key (the SDK's FirebaseRemoteConfigValue, here its string). */
    public String getValue(String key) {
        return getString(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key).trim());
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Sets the defaults: keys not already active get these values. */
    public void setDefaults(Map<String, ?> defaults) {
        synchronized (values) {
            for (Map.Entry<String, ?> e : defaults.entrySet()) {
                values.putIfAbsent(e.getKey(), String.valueOf(e.getValue()));
            }
        }
    }

    /** Makes these values active, as a fetch and activate from the server would. */
    public void setValues(Map<String, ?> fetched) {
        synchronized (values) {
            for (Map.Entry<String, ?> e : fetched.entrySet()) {
                values.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
    }

    public Map<String, String> getAll() {
        synchronized (values) {
            return new HashMap<>(values);
        }
    }

    /** Fetch and activate: there is no server; the active values stay. Returns whether any changed. */
    public boolean fetchAndActivate() {
        return false;
    }
}
