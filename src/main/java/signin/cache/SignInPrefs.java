/*
 * Lazily creates one process-wide reader for the private "com.google.android.gms.signin"
 * preferences file. String lookups on it are served under a per-instance lock.
 */
package signin.cache;

import checks.Checks;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPrefs instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    public SignInPrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPrefs getInstance(Context context) {
        Checks.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // Opens the preferences through the application context rather than the caller's
                // context.
                instance = new SignInPrefs(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public final String getString(String str) {
        this.lock.lock();
        try {
            // Returns null when the key is absent.
            String value = this.prefs.getString(str, null);
            return value;
        } finally {
            this.lock.unlock();
        }
    }
}
