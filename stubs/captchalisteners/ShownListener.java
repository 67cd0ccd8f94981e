// Stand-in for the hCaptcha Android SDK's OnOpenListener (renamed here; the SDK is not served).
package captchalisteners;

public interface ShownListener {
    void onCaptchaShown();
}
