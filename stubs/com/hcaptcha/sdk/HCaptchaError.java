// Stand-in for the hCaptcha Android SDK's com.hcaptcha.sdk.HCaptchaError (the SDK is not served).
package com.hcaptcha.sdk;

public enum HCaptchaError {
    NETWORK_ERROR(7, "No internet connection"),
    SESSION_TIMEOUT(15, "Session Timeout"),
    CHALLENGE_CLOSED(30, "Challenge Closed"),
    ERROR(29, "Unknown error");

    public final int errorId;
    public final String message;

    HCaptchaError(int errorId, String message) {
        this.errorId = errorId;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
