/*
 * One shared user-facing error instance, with an empty title key and message key "mips_error_57".
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class UnsupportedVersionError extends BaseUserFriendlyError {
    public static final UnsupportedVersionError INSTANCE = new UnsupportedVersionError();

    private UnsupportedVersionError() {
        super("", "mips_error_57");
    }

}
