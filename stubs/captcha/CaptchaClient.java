// Stand-in for the hCaptcha Android SDK's client type (com.hcaptcha.sdk.HCaptcha, renamed here; the
// SDK is not served).
package captcha;

public interface CaptchaClient {
    /** Starts a verification; its outcome reaches the client's listeners. */
    void verifyWithHCaptcha();
}
