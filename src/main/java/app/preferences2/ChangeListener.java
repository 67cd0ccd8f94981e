package app.preferences2;

/** Told the key of each setting that changed. */
public interface ChangeListener {
    void onPreferenceChanged(String key);
}
