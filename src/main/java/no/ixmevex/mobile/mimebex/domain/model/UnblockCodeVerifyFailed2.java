/*
 * Shared user-facing error instance with an empty title key and the message key "mips_error_52".
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class UnblockCodeVerifyFailed2 extends BaseUserFriendlyError {
    public static final UnblockCodeVerifyFailed2 INSTANCE = new UnblockCodeVerifyFailed2();

    private UnblockCodeVerifyFailed2() {
        super("", "mips_error_52");
    }

}
