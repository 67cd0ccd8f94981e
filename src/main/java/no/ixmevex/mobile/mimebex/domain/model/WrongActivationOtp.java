/*
 * Single shared error instance; both its title key and message key are empty.
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class WrongActivationOtp extends BaseUserFriendlyError {
    public static final WrongActivationOtp INSTANCE = new WrongActivationOtp();

    private WrongActivationOtp() {
        super("", "");
    }

}
