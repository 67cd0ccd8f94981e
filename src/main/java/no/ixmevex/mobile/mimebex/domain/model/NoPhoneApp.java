/*
 * Single shared error using title key "error_no_application_title" and message key
 * "error_no_phone_application".
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class NoPhoneApp extends BaseUserFriendlyError {
    public static final NoPhoneApp INSTANCE = new NoPhoneApp();

    private NoPhoneApp() {
        super("error_no_application_title", "error_no_phone_application");
    }

}
