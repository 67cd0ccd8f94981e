/*
 * Shared user-facing error instance with an empty title key and message key "mips_error_96".
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class CapchaError extends BaseUserFriendlyError {
    public static final CapchaError INSTANCE = new CapchaError();

    private CapchaError() {
        super("", "mips_error_96");
    }

}
