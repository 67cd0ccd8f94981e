/*
 * Shared error whose title key is empty and whose message key is "mips_error_24".
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class PhoneNumberNotValid extends BaseUserFriendlyError {
    public static final PhoneNumberNotValid INSTANCE = new PhoneNumberNotValid();

    private PhoneNumberNotValid() {
        super("", "mips_error_24");
    }

}
