/*
 * User-facing error kept as one shared INSTANCE, with an empty title key and message key
 * "mips_error_142".
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class TooManyActivationAttempts extends BaseUserFriendlyError {
    public static final TooManyActivationAttempts INSTANCE = new TooManyActivationAttempts();

    private TooManyActivationAttempts() {
        super("", "mips_error_142");
    }

}
