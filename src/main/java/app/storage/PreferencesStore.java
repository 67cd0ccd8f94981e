package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import tasks.InitPrefsTask;
import logging.Logger;
import appcontext.AppContextHolder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PreferencesStore {
    public static final Logger logger = Logger.getInstance();
    public final ExecutorService executor;
    /**
     * The field is volatile so that an assignment made on the executor thread is visible to writer
     * threads without locking.
     */
    public volatile SharedPreferences prefs;
    public static PreferencesStore instance;

    public PreferencesStore(ExecutorService executor) {
        this.executor = executor;
    }

    public final synchronized void initPrefs(Context context) {
        // Only this null check is synchronized. Calls made before prefs is set each queue another
        // task, and the single-thread executor runs those tasks one after another.
        if (prefs == null && context != null) {
            executor.execute(new InitPrefsTask(this, 15, context));
        }
    }

    // Returns null while the application context holder is not available yet.
    public static Context getAppContext() {
        try {
            // This first call only probes for IllegalStateException. The holder is fetched again
            // below once it is known to exist.
            AppContextHolder.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        AppContextHolder holder = AppContextHolder.getInstance();
        holder.checkState();
        return holder.applicationContext;
    }

    public static synchronized PreferencesStore getInstance() {
        if (instance == null) {
            // The store is created once under the class lock, together with its own single-thread
            // executor.
            instance = new PreferencesStore(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    public final void putString2(String key, String value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        // A null value removes the key rather than storing null.
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public final void putLong2(String key, long value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        prefs.edit().putLong(key, value).apply();
    }

    public final void putBoolean2(String key, boolean value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        prefs.edit().putBoolean(key, value).apply();
    }

    // Doubles are stored as their raw long bits.
    public final void putDouble(String key, double value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        // Values are read back with Double.longBitsToDouble. For example, 1.0 is stored as
        // 4607182418800017408, and NaN bit patterns are kept exactly as they are.
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

}
