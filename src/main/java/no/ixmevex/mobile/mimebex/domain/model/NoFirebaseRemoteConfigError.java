/*
 * Error without fields, used only through its single INSTANCE because the constructor is private.
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class NoFirebaseRemoteConfigError extends BaseError {
    public static final NoFirebaseRemoteConfigError INSTANCE = new NoFirebaseRemoteConfigError();

    private NoFirebaseRemoteConfigError() {
        super();
    }

}
