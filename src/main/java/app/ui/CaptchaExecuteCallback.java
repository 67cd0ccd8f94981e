/*
 * Handles the captcha widget being shown: it logs the event against the client, then hides
 * MainActivity's primary view (GONE) and shows its secondary view (VISIBLE).
 */
package app.ui;

import captcha.CaptchaClient;

import captchalisteners.ShownListener;

import checks.NullChecks;

import logging.LogFormatter;

import logging.AppLogger;

import no.ixmevex.mobile.mimebex.ui.activity.MainActivity;

import screens.ScreenCompanion;

public final class CaptchaExecuteCallback implements ShownListener {
    public final MainActivity activity;
    public final CaptchaClient client;

    public CaptchaExecuteCallback(CaptchaClient captchaClient, MainActivity mainActivity) {
        this.activity = mainActivity;
        this.client = captchaClient;
    }

    @Override
    public final void onCaptchaShown() {
        ScreenCompanion companion = MainActivity.companion;
        MainActivity mainActivity = this.activity;
        NullChecks.checkParameter("this$0", mainActivity);
        CaptchaClient captchaClient = this.client;
        NullChecks.checkNotNull(captchaClient);
        AppLogger.info(LogFormatter.format(captchaClient, "ExecuteCaptcha", "hCaptcha shown"));
        mainActivity.primaryView().setVisibility(8);
        mainActivity.secondaryView().setVisibility(0);
    }
}
