// Stand-in for the hCaptcha Android SDK's HCaptchaTokenResponse (renamed here; the SDK is not
// served): the token of a solved captcha.
package captcha;

public final class CaptchaToken {
    public final String token;

    public CaptchaToken(String token) {
        this.token = token;
    }

    public String getTokenResult() {
        return token;
    }
}
