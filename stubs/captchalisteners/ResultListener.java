// Stand-in for the hCaptcha Android SDK's OnSuccessListener (renamed here; the SDK is not served).
package captchalisteners;

public interface ResultListener {
    /** Receives the {@link captcha.CaptchaToken} of a solved captcha. */
    void onResult(Object token);
}
