/*
 * Shared user-facing error instance with an empty title key and the message key "mips_error_51".
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class UnblockCodeVerifyFailed1 extends BaseUserFriendlyError {
    public static final UnblockCodeVerifyFailed1 INSTANCE = new UnblockCodeVerifyFailed1();

    private UnblockCodeVerifyFailed1() {
        super("", "mips_error_51");
    }

}
