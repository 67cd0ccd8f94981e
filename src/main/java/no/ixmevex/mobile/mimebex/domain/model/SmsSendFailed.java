/*
 * Shared error instance: empty title key, message key "mips_error_10".
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class SmsSendFailed extends BaseUserFriendlyError {
    public static final SmsSendFailed INSTANCE = new SmsSendFailed();

    private SmsSendFailed() {
        super("", "mips_error_10");
    }

}
