// Stand-in for binaryprefs' Preferences with change listeners (binaryprefs is not served).
package app.cache;

import android.content.SharedPreferences;

public interface PreferenceCache extends CacheStorage {
    void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
}
