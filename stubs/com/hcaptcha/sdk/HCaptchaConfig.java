// Stand-in for the hCaptcha Android SDK's com.hcaptcha.sdk.HCaptchaConfig (the SDK is not served):
// the settings of one verification, built with builder().
package com.hcaptcha.sdk;

import captcha.CaptchaConfigBuilder;

public final class HCaptchaConfig {
    public final String siteKey;
    public final HCaptchaSize size;
    public final HCaptchaTheme theme;
    public final String locale;
    public final boolean hideDialog;
    public final Boolean disableHardwareAcceleration;
    public final boolean cancelable;
    public final boolean loading;
    public final boolean resetOnTimeout;

    public HCaptchaConfig(CaptchaConfigBuilder b) {
        this.siteKey = b.site;
        this.size = b.size;
        this.theme = b.theme;
        this.locale = b.locale;
        this.hideDialog = b.hideDialog;
        this.disableHardwareAcceleration = b.hideLoading;
        this.cancelable = b.cancelable;
        this.loading = b.loadingIndicator;
        this.resetOnTimeout = b.autoRetry;
    }

    public static CaptchaConfigBuilder builder() {
        return new CaptchaConfigBuilder();
    }
}
