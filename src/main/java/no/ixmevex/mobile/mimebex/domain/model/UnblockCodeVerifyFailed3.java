/*
 * Shared error with message key "mips_error_53" and an empty title key, available only as
 * INSTANCE.
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class UnblockCodeVerifyFailed3 extends BaseUserFriendlyError {
    public static final UnblockCodeVerifyFailed3 INSTANCE = new UnblockCodeVerifyFailed3();

    private UnblockCodeVerifyFailed3() {
        super("", "mips_error_53");
    }

}
