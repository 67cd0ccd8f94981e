// Stand-in for com.ironz.binaryprefs.Preferences (binaryprefs is not served): read access to a
// preference store; BinaryPreferences is the implementation.
package app.cache;

public interface CacheStorage {
    String getString(String key, String defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    float getFloat(String key, float defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    boolean contains(String key);

    BinaryPreferencesEditor edit();
}
