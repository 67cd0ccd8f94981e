/*
 * Stateless error with one shared INSTANCE; the private constructor blocks other instances.
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class BiometryKeyInvalid extends BaseError {
    public static final BiometryKeyInvalid INSTANCE = new BiometryKeyInvalid();

    private BiometryKeyInvalid() {
        super();
    }

}
