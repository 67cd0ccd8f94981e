/*
 * Shared user-facing error with title key "error_no_application_title" and message key
 * "error_no_email_application".
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class NoEmailApp extends BaseUserFriendlyError {
    public static final NoEmailApp INSTANCE = new NoEmailApp();

    private NoEmailApp() {
        super("error_no_application_title", "error_no_email_application");
    }

}
