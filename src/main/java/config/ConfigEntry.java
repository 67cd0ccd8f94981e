package config;

/**
 * One named key setting of a security configuration (SecurityConfig keeps a primary and a
 * fallback one): the key alias and the algorithm it is used with.
 */
public final class ConfigEntry {
    public final String alias;
    public final String algorithm;

    public ConfigEntry(String alias, String algorithm) {
        this.alias = alias;
        this.algorithm = algorithm;
    }

    @Override
    public String toString() {
        return "ConfigEntry(" + alias + ", " + algorithm + ")";
    }
}
