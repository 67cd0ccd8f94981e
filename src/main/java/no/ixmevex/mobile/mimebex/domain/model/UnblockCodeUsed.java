/*
 * Single shared error with an empty title key and message key "mips_error_55".
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class UnblockCodeUsed extends BaseUserFriendlyError {
    public static final UnblockCodeUsed INSTANCE = new UnblockCodeUsed();

    private UnblockCodeUsed() {
        super("", "mips_error_55");
    }

}
