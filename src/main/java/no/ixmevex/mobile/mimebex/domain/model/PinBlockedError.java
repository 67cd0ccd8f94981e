/*
 * One shared user-facing error, title key "error_pin_block_title", message key
 * "error_pin_block_message".
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class PinBlockedError extends BaseUserFriendlyError {
    public static final PinBlockedError INSTANCE = new PinBlockedError();

    private PinBlockedError() {
        super("error_pin_block_title", "error_pin_block_message");
    }

}
