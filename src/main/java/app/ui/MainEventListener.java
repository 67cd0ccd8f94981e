/*
 * Receives a captcha result and hands its token string, wrapped in a TextHolder, to the activity's
 * navigationState through its n method.
 */
package app.ui;

import auth.TextHolder;

import captcha.CaptchaToken;

import captchalisteners.ResultListener;

import checks.NullChecks;


import no.ixmevex.mobile.mimebex.ui.activity.MainActivity;

import screens.ScreenCompanion;

public final class MainEventListener implements ResultListener {
    public final MainActivity activity;

    public MainEventListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a CaptchaToken; any other type throws ClassCastException.
        CaptchaToken captchaToken = (CaptchaToken) obj;
        ScreenCompanion companion = MainActivity.companion;
        MainActivity mainActivity = this.activity;
        NullChecks.checkParameter("this$0", mainActivity);
        String str = captchaToken.token;
        functions.l_2 transformer = mainActivity.navigationState;
        // The token is checked after being read but before it is wrapped, so a null token never
        // reaches navigationState.
        NullChecks.checkNotNull(str);
        transformer.n(new TextHolder(str));
    }
}
