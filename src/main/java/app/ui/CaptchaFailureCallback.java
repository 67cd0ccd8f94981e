/*
 * Logs captcha failures with the exception's error message, tagged with the client; no UI state is
 * changed.
 */
package app.ui;

import captcha.CaptchaClient;

import captchalisteners.FailureListener;

import checks.NullChecks;

import com.hcaptcha.sdk.HCaptchaException;

import logging.LogFormatter;

import logging.AppLogger;

import no.ixmevex.mobile.mimebex.ui.activity.MainActivity;

import screens.ScreenCompanion;

public final class CaptchaFailureCallback implements FailureListener {
    public final CaptchaClient client;

    public CaptchaFailureCallback(CaptchaClient captchaClient) {
        this.client = captchaClient;
    }

    @Override
    public final void onFailure(HCaptchaException hCaptchaException) {
        ScreenCompanion companion = MainActivity.companion;
        CaptchaClient captchaClient = this.client;
        NullChecks.checkNotNull(captchaClient);
        AppLogger.info(LogFormatter.format(captchaClient, "Failure", "e: " + hCaptchaException.error.message));
    }
}
