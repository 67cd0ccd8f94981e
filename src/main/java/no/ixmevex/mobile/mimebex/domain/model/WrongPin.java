/*
 * Shared error with empty title and message keys.
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class WrongPin extends BaseUserFriendlyError {
    public static final WrongPin INSTANCE = new WrongPin();

    private WrongPin() {
        super("", "");
    }

}
