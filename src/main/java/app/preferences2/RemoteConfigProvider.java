package app.preferences2;

/** The app's remote configuration (texts and flags); RemoteConfigManager is the implementation. */
public interface RemoteConfigProvider {
}
