package app.preferences2;

/** Read side of the app's settings; SettingsStore (through PreferenceStore) is the implementation. */
public interface PreferenceReader {
}
