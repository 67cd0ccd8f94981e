package app.preferences2;

/** The app's own stored values (remote-config state, in-app update time); AppPreferences implements it. */
public interface PreferencesStorage {
}
