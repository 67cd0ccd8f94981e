/*
 * Main activity that wires up the navigation controller, a logging panel and an invisible hCaptcha
 * controller, and steers navigation from shared AppLockState flags. handleIntent, called from
 * onCreate and onNewIntent, records whether the intent asked for the new-code shortcut. onResume
 * then reads that flag together with the accounts-redirection flag, and pops the back stack when
 * the current destination is not one of the allowed ones. The logging views start hidden and are
 * shown on resume when logging is enabled.
 */
package no.ixmevex.mobile.mimebex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import util.PropertyGetterReference;
import kotlin.reflect.KProperty;
import captchalog.CaptchaLogger;
import captcha.CaptchaConfigBuilder;
import captcha.HCaptchaController;
import captcha.HCaptchaOptions;
import app.ui.CaptchaExecuteCallback;
import app.ui.CaptchaFailureCallback;
import app.ui.MainActivityValueProvider;
import app.ui.MainEventListener;
import app.ui.NavDestinationListener;
import app.ui.UpdateActivity;
import app.ui.ViewBindingFactory;
import app.ui.ViewClickListener;
import app.biometric.OwnerBoundLazy;
import compat.AppUtils;
import logging.Logger2;
import diagnostics.LogFormatter;
import support.KotlinSupport;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import lazyfactory.LazyFactory;
import state.AppLockState;
import arrays.ArrayHelper;
import app.network.SystemLocale;
import databinding.ActivityMainBinding;

import com.hcaptcha.sdk.HCaptchaConfig;
import com.hcaptcha.sdk.HCaptchaSize;
import com.hcaptcha.sdk.HCaptchaTheme;

public final class MainActivity extends UpdateActivity {

    //region Fields

    public static final KProperty[] bindingProperties = {
             new PropertyGetterReference(
                 MainActivity.class,
                 "getBinding()Lno/ixmevex/mobile/mimebex/databinding/ActivityMainBinding;")
    };

    public final Lazy navController;
    public final OwnerBoundLazy bindingDelegate;
    public final Lazy contentView;
    public final Lazy footerView;

    public functions.l_2 navigationState;

    /**
     * Set in onCreate by createCaptcha, so it is null before onCreate has run.
     */
    public HCaptchaController hCaptchaView;

    //endregion

    //region State

    public static final AppUtils companion;

    //endregion

    //region Lifecycle

    public MainActivity() {
        super(2131558430);

        this.navController = LazyFactory.lazy(
            LazyThreadSafetyMode.NONE,
            new MainActivityValueProvider(this, 0)
        );

        this.bindingDelegate = new OwnerBoundLazy(1, ViewBindingFactory.BIND_MAIN_ACTIVITY);

        this.contentView = LazyFactory.lazy(
            LazyThreadSafetyMode.NONE,
            new MainActivityValueProvider(this, 1)
        );

        this.footerView = LazyFactory.lazy(
            LazyThreadSafetyMode.NONE,
            new MainActivityValueProvider(this, 2)
        );

        this.navigationState = ViewBindingFactory.BIND_DEFAULT;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View tvLogging = this.getBinding().tvActivityMainLogging;
        // 8 is View.GONE; the panel stays hidden unless onResume finds logging enabled and sets it
        // to 0, View.VISIBLE.
        tvLogging.setVisibility(8);
        View bSendLogs = this.getBinding().bActivityMainSendLogs;
        bSendLogs.setVisibility(8);

        this.getBinding().bActivityMainSendLogs.setOnClickListener(new ViewClickListener(0, this));

        // A new captcha controller is built on each onCreate, including when the activity is
        // recreated.
        this.hCaptchaView = this.createCaptcha();

        // The starting intent is handled at the end of onCreate, so the shortcut flag is set
        // before the first onResume reads it.
        this.handleIntent(this.getIntent());
    }
    //endregion

    //region onResume/onNewIntent

    @Override
    public final void onNewIntent(Intent intent) {
        performNewIntent(intent);
        // The new intent overwrites the shortcut flag before the onResume that follows it.
        this.handleIntent(intent);
    }

    @Override
    public final void onResume() {
        performResume();

        if (LogFormatter.isLoggingEnabled(this)) {
            View log = this.getBinding().tvActivityMainLogging;
            log.setVisibility(0);
            View bActivityMainSendLogs = this.getBinding().bActivityMainSendLogs;
            bActivityMainSendLogs.setVisibility(0);
        }

        // The shortcut flag is read only when no accounts redirection is pending; if either flag
        // is true, the destination check below runs.
        boolean showUnlockFragment = AppLockState.accountsRedirectionPending;
        Logger2.info(LogFormatter.format(AppLockState.INSTANCE, "getIsAccountsRedirectionPending", String.valueOf(showUnlockFragment)));
        if (!showUnlockFragment) {
            Logger2.info(LogFormatter.format(AppLockState.INSTANCE, "getIsShortcutActionPending", String.valueOf(AppLockState.shortcutActionPending)));
            showUnlockFragment = AppLockState.shortcutActionPending;
        }

        if (showUnlockFragment) {
            NavController nav = (NavController) navController.getValue();

            Integer currentId = null;
            NavDestination currentDestination = nav.getCurrentDestination();
            if (currentDestination != null) {
                currentId = currentDestination.getId();
            }

            // The null entry makes a controller with no current destination count as allowed,
            // because contains(null) matches a null currentId.
            Integer[] allowedIds = new Integer[]{
                null,
                Integer.valueOf(2131362410),
                Integer.valueOf(2131362111)
            };

            // Example: with a flag set and the current destination 2131362410, this is true and
            // nothing is popped; any other non-null id gives false and the stack is popped.
            boolean v4 = ArrayHelper.asList(allowedIds).contains(currentId);
            if (!v4) {
                CharSequence labelString = null;
                if (currentDestination != null) {
                    labelString = currentDestination.getLabel();
                }

                String message = "Redirecting to HomeFragment from " + labelString;
                Logger2.info(LogFormatter.format(this, "onResume", message));

                // inclusive false keeps destination 2131362111 itself on the stack and removes
                // everything above it; neither pending flag is cleared here.
                nav.popBackStack(2131362111, false);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        NavController nav = (NavController) navController.getValue();
        NavDestinationListener listener = new NavDestinationListener(1, this);
        nav.addOnDestinationChangedListener(listener);
    }

    //endregion

    //region primary/secondaryView

    @Override
    public final View primaryView() {
        Object view = contentView.getValue();
        return (View) view;
    }

    @Override
    public final View secondaryView() {
        Object view = footerView.getValue();
        return (View) view;
    }

    //endregion

    public final ActivityMainBinding getBinding() {
        // The delegate receives this activity and the single KProperty in bindingProperties, and
        // its result is cast to ActivityMainBinding.
        return (ActivityMainBinding) bindingDelegate.getValue(
            this, bindingProperties[0]);
    }

    public final void handleIntent(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        // Any other action, or a null intent, resets the flag to false.
        boolean hasShortcutAction = KotlinSupport.areEqual(
            action, "no.ixmevex.mobile.mimebex.intent.action.GET_NEW_CODE_SHORTCUT");

        Logger2.info(LogFormatter.format(
            this, "handleIntent", "hasShortcutAction: " + hasShortcutAction));

        Logger2.info(LogFormatter.format(
            AppLockState.INSTANCE, "setIsShortcutActionPending", String.valueOf(hasShortcutAction)));
        // The flag is a static field on AppLockState, so it outlives this activity instance and is
        // read again in onResume.
        AppLockState.shortcutActionPending = hasShortcutAction;
    }

    public final HCaptchaController createCaptcha() {
        CaptchaLogger platformLogger = new CaptchaLogger();

        HCaptchaOptions options = new HCaptchaOptions();
        options.logger = platformLogger;

        HCaptchaController captchaController = new HCaptchaController(this, options);

        // The config asks for an invisible widget with its dialog hidden, the loading view not
        // hidden, cancellation allowed, a loading indicator, automatic retry and the device's
        // current language.
        CaptchaConfigBuilder configBuilder = HCaptchaConfig.builder();
        configBuilder.site = "<HCAPTCHA_SITE_KEY>";
        configBuilder.size = HCaptchaSize.INVISIBLE;
        configBuilder.hideDialog = true;
        Boolean disableBackground = Boolean.FALSE;
        configBuilder.hideLoading = disableBackground;
        configBuilder.cancelable = true;

        // uiMode & 0x30 keeps the night-mode bits, and 32 means night mode is on: 0x21 & 0x30 =
        // 0x20 = 32 gives DARK, while 0x11 gives 16 and LIGHT.
        int uiMode = getResources().getConfiguration().uiMode & 0x30;
        HCaptchaTheme theme =
            (uiMode == 32 ? HCaptchaTheme.DARK : HCaptchaTheme.LIGHT);
        configBuilder.theme = theme;

        configBuilder.loadingIndicator = true;
        configBuilder.locale = SystemLocale.locale.getLanguage();
        configBuilder.autoRetry = true;

        HCaptchaConfig config = configBuilder.build();
        captchaController.setConfig(config);

        // The result, failure and shown listeners are added one at a time with prepare() called
        // after each, so prepare runs three times.
        MainEventListener resultListener = new MainEventListener(this);
        captchaController.resultListeners.add(resultListener);
        captchaController.prepare();

        CaptchaFailureCallback failureCallback = new CaptchaFailureCallback(captchaController);
        captchaController.failureListeners.add(failureCallback);
        captchaController.prepare();

        CaptchaExecuteCallback executeCallback = new CaptchaExecuteCallback(captchaController, this);
        captchaController.shownListeners.add(executeCallback);
        captchaController.prepare();

        return captchaController;
    }

    static {
        companion = new AppUtils();
    }

}
