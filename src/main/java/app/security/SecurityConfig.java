/*
 * Groups an authenticator, a key provider and two config entries, one named primary and one
 * fallback, into one object whose constructor only assigns its final fields.
 */
package app.security;

import config.ConfigEntry;

import keys.KeyProvider;

import auth.Authenticator;

public final class SecurityConfig {
    public final Authenticator authenticator;
    public final KeyProvider keyProvider;
    public final ConfigEntry primary;
    public final ConfigEntry fallback;

    public SecurityConfig(Authenticator authenticator, KeyProvider keyProvider, ConfigEntry primary, ConfigEntry fallback) {
        this.authenticator = authenticator;
        this.keyProvider = keyProvider;
        this.primary = primary;
        this.fallback = fallback;
    }
}
