/*
 * Shared error with title key "error_unblock_code_blocked_title" and message key
 * "error_unblock_code_blocked_message".
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class UnblockCodeBlocked extends BaseUserFriendlyError {
    public static final UnblockCodeBlocked INSTANCE = new UnblockCodeBlocked();

    private UnblockCodeBlocked() {
        super("error_unblock_code_blocked_title", "error_unblock_code_blocked_message");
    }

}
