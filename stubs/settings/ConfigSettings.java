// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings and its Builder,
// R8 name settings.ConfigSettings; firebase-config is not served): the fetch timeout and the
// minimum interval between fetches, built by copying a configured builder.
package settings;

public final class ConfigSettings {
    /** The library's default: fetched values stay valid for 12 hours. */
    public static final long DEFAULT_FETCH_INTERVAL_SECONDS = 12 * 3600L;
    public static final long DEFAULT_FETCH_TIMEOUT_SECONDS = 60L;

    private long fetchTimeoutInSeconds;
    private long minimumFetchIntervalInSeconds;

    public ConfigSettings() {
        this.fetchTimeoutInSeconds = DEFAULT_FETCH_TIMEOUT_SECONDS;
        this.minimumFetchIntervalInSeconds = DEFAULT_FETCH_INTERVAL_SECONDS;
    }

    /** Builds the settings from a configured builder. */
    public ConfigSettings(ConfigSettings builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    /** Sets the minimum interval between fetches; a negative interval is refused. */
    public ConfigSettings setFetchInterval(long seconds) {
        if (seconds < 0) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + seconds + " is an invalid argument");
        }
        this.minimumFetchIntervalInSeconds = seconds;
        return this;
    }

    public ConfigSettings setFetchTimeout(long seconds) {
        if (seconds < 0) {
            throw new IllegalArgumentException("Fetch connection timeout has to be a non-negative number. " + seconds + " is an invalid argument");
        }
        this.fetchTimeoutInSeconds = seconds;
        return this;
    }

    public long getFetchTimeoutInSeconds() {
        return fetchTimeoutInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }
}
