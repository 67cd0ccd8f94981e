// Stand-in for the hCaptcha Android SDK's com.hcaptcha.sdk.HCaptchaSize (the SDK is not served).
package com.hcaptcha.sdk;

public enum HCaptchaSize {
    INVISIBLE,
    NORMAL,
    COMPACT
}
