// Stand-in for the hCaptcha Android SDK's com.hcaptcha.sdk.HCaptchaTheme (the SDK is not served).
package com.hcaptcha.sdk;

public enum HCaptchaTheme {
    DARK,
    LIGHT,
    CONTRAST
}
