package app.preferences2;

/** Read side of the app's settings; SettingsStore (through PreferenceStore) is the implementation. */
public interface PreferenceReader {
    /** The stored SETTINGS_USE_BIOMETRY flag. */
    boolean isSettingsUseBiometry();

    /** Whether the user chose biometry instead of the PIN (SETTINGS_USE_BIOMETRY). */
    default boolean isUseBiometry() {
        return isSettingsUseBiometry();
    }

    boolean isSettingsGetCodeOnStart();

    /** Whether a code is asked for when the app opens (SETTINGS_GET_CODE_ON_START). */
    default boolean isGetCodeOnStart() {
        return isSettingsGetCodeOnStart();
    }
}
