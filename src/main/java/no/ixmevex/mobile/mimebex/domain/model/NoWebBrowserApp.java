/*
 * Shared error instance keyed by "error_no_application_title" for the title and
 * "error_no_web_browser_application" for the message.
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class NoWebBrowserApp extends BaseUserFriendlyError {
    public static final NoWebBrowserApp INSTANCE = new NoWebBrowserApp();

    private NoWebBrowserApp() {
        super("error_no_application_title", "error_no_web_browser_application");
    }

}
