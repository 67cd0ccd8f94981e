package app.config;

/**
 * The storage settings a Koin cache definition hands its CacheBuilder: id 8 for the unencrypted
 * "open_2" cache, id 9 for the encrypted "protected_2" cache.
 */
public final class CacheConfigurator {
    public static final int OPEN = 8;
    public static final int PROTECTED = 9;

    public final int id;

    public CacheConfigurator(int id) {
        this.id = id;
    }

    /** Whether the cache this configures is encrypted. */
    public boolean isEncrypted() {
        return id == PROTECTED;
    }
}
