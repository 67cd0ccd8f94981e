// Stand-in for the hCaptcha Android SDK's com.hcaptcha.sdk.HCaptchaException (the SDK is not served).
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {
    public final HCaptchaError error;

    public HCaptchaException(HCaptchaError error) {
        super(error.message);
        this.error = error;
    }

    public HCaptchaError getHCaptchaError() {
        return error;
    }
}
