// Stand-in for the hCaptcha Android SDK's OnFailureListener (renamed here; the SDK is not served).
package captchalisteners;

import com.hcaptcha.sdk.HCaptchaException;

public interface FailureListener {
    void onFailure(HCaptchaException exception);
}
