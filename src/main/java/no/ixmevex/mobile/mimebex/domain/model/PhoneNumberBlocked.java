/*
 * Single user-facing error instance with an empty title key and the message key "mips_error_95".
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class PhoneNumberBlocked extends BaseUserFriendlyError {
    public static final PhoneNumberBlocked INSTANCE = new PhoneNumberBlocked();

    private PhoneNumberBlocked() {
        super("", "mips_error_95");
    }

}
