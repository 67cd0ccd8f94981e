// Stand-in for the hCaptcha Android SDK's internal options of a client (renamed here; the SDK is
// not served).
package captcha;

public final class HCaptchaOptions {
    /** The platform logger the client reports to. */
    public Object logger;
}
