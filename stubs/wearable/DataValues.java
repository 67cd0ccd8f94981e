// Stand-in for DataMap's private typeWarning (play-services-wearable), as the wearable service
// inlines DataMap.getBoolean: logs a value of the wrong type under a key.
package wearable;

import android.util.Log;

public final class DataValues {
    private DataValues() {
    }

    public static void typeWarning(String key, Object value, String type, Object defaultValue, ClassCastException e) {
        Log.w("DataMap", "Key " + key + " expected " + type + " but value was a " + value.getClass().getName()
                + ".  The default value " + defaultValue + " was returned.");
        Log.w("DataMap", "Attempt to cast generated internal exception:", e);
    }
}
