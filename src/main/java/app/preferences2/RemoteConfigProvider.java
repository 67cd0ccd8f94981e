package app.preferences2;

/** The app's remote configuration (texts and flags); RemoteConfigManager is the implementation. */
public interface RemoteConfigProvider {
    /** The text (or flag as text) stored under the given remote-config key. */
    String getRemoteString(String key);

    /** Fetches and activates the remote values; true when the fetch succeeded. */
    boolean fetch();
}
