/*
 * One callback class, built around a HomeFragment, whose variant picks its job. Variant 1 reacts
 * to each ScreenState: it tracks changes between offline and online, mirrors the PIN status into
 * the get-new-code shortcut and the blocked-PIN error, shows the rate-app dialog once for each
 * pending flag, updates the accounts badge, and passes the screen error on. Variant 0 is the
 * callback passed to handleError together with PinBlockedError. Variants 2 and 3 are handed to the
 * rate-app dialog and log its show and dismiss. The fragment fields isFirstLaunch, currentState
 * and pendingRedirect keep the last values seen between calls, so each change is acted on once.
 */
package app.home.listeners;

import com.afollestad.materialdialogs.MaterialDialog;

import N3.G_2;

import android.content.Context;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.biometric.ActionClickListener;
import app.databinding.RateAppBinding;
import app.focus.DialogDismissListener;
import app.focus.PinBaseFragment;
import logging.LogFormatter;
import app.home.ClearError;
import app.home.ResumeApp;
import app.home.ScreenState;
import app.logging.Logger2;
import state.AppLockState;
import auth.AppState;
import auth.Merchant;
import auth.PinStatus;

import no.ixmevex.mobile.mimebex.R;
import no.ixmevex.mobile.mimebex.domain.model.PinBlockedError;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeFragment;

import y1.T_2;
import y1.e0_2;

public final class HomeFragmentLambda extends A5.k_2 implements functions.l_2 {
    /**
     * Selects the case that runs in n: 0 for the blocked-PIN error, 1 for a screen state, 2 for
     * the dialog being shown, and any other value for the dialog being dismissed.
     */
    public final int variant;
    /**
     * Every variant reads or writes this fragment's view model, binding and tracking fields.
     */
    public final HomeFragment fragment;

    public HomeFragmentLambda(HomeFragment fragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }

    // Variant 2 handles the rate-app dialog being shown, any other variant its dismissal.
    public final void handleDialogEvent(MaterialDialog dialog) {
        HomeFragment homeFragment = this.fragment;
        switch (this.variant) {
            case 2: {
                G_2.o("it", dialog);
                Logger2.log(LogFormatter.format(homeFragment, "showRateAppDialog", "onShow"));
                kotlin.reflect.KProperty[] delegatedProperties = HomeFragment.bindingDelegates;
                // Only the show path dispatches ClearError to the view model; the dismiss path
                // below only logs.
                homeFragment.getViewModel().dispatch(ClearError.INSTANCE);
                return;
            }
            default:
                G_2.o("it", dialog);
                Logger2.log(LogFormatter.format(homeFragment, "showRateAppDialog", "onDismiss"));
                return;
        }
    }

    @Override
    public final Object n(Object obj) {
        AppLockState appLockState = AppLockState.INSTANCE;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        switch (this.variant) {
            case 0: {
                Throwable error = (Throwable) obj;
                G_2.o("it", error);
                // Any other Throwable is ignored, and Unit is returned with no state changed.
                if (error instanceof PinBlockedError) {
                    appLockState.setPinBlocked(true);
                    Logger2.log(LogFormatter.format(appLockState, "setIsPinBlockShowed", String.valueOf(true)));
                    // The PIN block is recorded as shown before checkPendingRedirects runs. When
                    // variant 1 later sees BLOCKED again, it reads isPinBlockShowed as true and
                    // does not raise the error a second time.
                    AppLockState.isPinBlockShowed = true;
                    kotlin.reflect.KProperty[] delegatedProperties = HomeFragment.bindingDelegates;
                    homeFragment.checkPendingRedirects();
                }
                return unit;
            }
            case 1: {
                ScreenState screenState = (ScreenState) obj;
                Logger2.log(LogFormatter.format(homeFragment, "StateLiveData", screenState.toString()));
                // Here isFirstLaunch holds the offline flag from the previous state. Example:
                // previous true and now false means the field becomes false and ResumeApp is
                // dispatched. Previous false and now true means the field becomes true and nothing
                // is dispatched. An unchanged flag leaves everything alone.
                boolean wasOffline = homeFragment.isFirstLaunch;
                AppState appState = screenState.appState;
                boolean isOffline = appState.isOffline;
                if (wasOffline != isOffline) {
                    homeFragment.isFirstLaunch = isOffline;
                    if (!isOffline) {
                        homeFragment.getViewModel().dispatch(ResumeApp.INSTANCE);
                    }
                }
                PinStatus pinStatus = appState.pinStatus;
                List merchants = screenState.merchants;
                // currentState remembers the status this block last handled. The shortcut toggle
                // and the blocked-PIN error are driven only from here, so repeated states that
                // carry an already handled status do not toggle the shortcut again.
                if (!G_2.b(homeFragment.currentState, pinStatus)) {
                    homeFragment.currentState = pinStatus;
                    Context context = homeFragment.W();
                    // The get-new-code shortcut is enabled for every status except BLOCKED,
                    // and disabled for BLOCKED.
                    boolean shortcutEnabled = !G_2.b(pinStatus, PinStatus.BLOCKED);
                    // The shortcut service is looked up through the application context. Enabling
                    // and disabling use the same shortcut id string, so if that id changes, both
                    // calls must change together.
                    Object systemService = context.getApplicationContext().getSystemService(ShortcutManager.class);
                    G_2.n("getSystemService(...)", systemService);
                    ShortcutManager shortcutManager = (ShortcutManager) systemService;
                    if (shortcutEnabled) {
                        shortcutManager.enableShortcuts(w3.b_2.j("no.ixmevex.mobile.mimebex.shortcut_id.GET_NEW_CODE"));
                    } else {
                        shortcutManager.disableShortcuts(w3.b_2.j("no.ixmevex.mobile.mimebex.shortcut_id.GET_NEW_CODE"));
                    }
                    if (G_2.b(pinStatus, PinStatus.BLOCKED)) {
                        Logger2.log(LogFormatter.format(appLockState, "getIsPinBlockShowed", String.valueOf(AppLockState.isPinBlockShowed)));
                        if (!AppLockState.isPinBlockShowed) {
                            // Raised only while isPinBlockShowed is still false. The second
                            // argument is true when the merchant list is non-empty. A new variant
                            // 0 instance is passed, and its case 0 sets isPinBlockShowed once it
                            // receives a PinBlockedError.
                            homeFragment.handleError(PinBlockedError.INSTANCE, !((Collection) merchants).isEmpty(), new HomeFragmentLambda(homeFragment, 0));
                        }
                    }
                }
                boolean isAppRatePending = screenState.isAppRatePending;
                rateDialog: {
                    // pendingRedirect remembers the last isAppRatePending flag that was acted on.
                    // Offline states record nothing, so a pending rating seen while offline is
                    // picked up by the first online state. Example: offline with the flag true
                    // does nothing; the next online state with true, while the field is still
                    // false, stores true and shows the dialog; a later true shows nothing more; a
                    // false stores false and shows nothing.
                    if (homeFragment.pendingRedirect != isAppRatePending && !appState.isOffline) {
                        homeFragment.pendingRedirect = isAppRatePending;
                        if (isAppRatePending) {
                            MaterialDialog materialDialog = new MaterialDialog(homeFragment.W(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                            e0_2.l(materialDialog, homeFragment.w());
                            k1.a_2.h(materialDialog, R.layout.stop_icon, false, false, 58);
                            // The dialog does not close on back, on an outside touch or on a
                            // button press, so closing it is left to the listeners attached below.
                            materialDialog.noAutoDismiss();
                            materialDialog.setCancelable(false);
                            materialDialog.setCanceledOnTouchOutside(false);
                            // Each required child is looked up in turn, and missingId is updated
                            // just before each lookup. If any lookup returns null, control falls
                            // out of the nested ifs to the throw, which names that id. Example: if
                            // checkBox3 is absent, missingId already holds R.id.checkBox3 when the
                            // throw runs.
                            View customView = k1.a_2.n(materialDialog);
                            int missingId = R.id.button2;
                            MaterialButton notNowButton = (MaterialButton) T_2.e(customView, R.id.button2);
                            if (notNowButton != null) {
                                missingId = R.id.button3;
                                MaterialButton yesButton = (MaterialButton) T_2.e(customView, R.id.button3);
                                if (yesButton != null) {
                                    missingId = R.id.checkBox;
                                    MaterialCheckBox star1 = (MaterialCheckBox) T_2.e(customView, R.id.checkBox);
                                    if (star1 != null) {
                                        missingId = R.id.checkBox2;
                                        MaterialCheckBox star2 = (MaterialCheckBox) T_2.e(customView, R.id.checkBox2);
                                        if (star2 != null) {
                                            missingId = R.id.checkBox3;
                                            MaterialCheckBox star3 = (MaterialCheckBox) T_2.e(customView, R.id.checkBox3);
                                            if (star3 != null) {
                                                missingId = R.id.checkBox4;
                                                MaterialCheckBox star4 = (MaterialCheckBox) T_2.e(customView, R.id.checkBox4);
                                                if (star4 != null) {
                                                    missingId = R.id.checkBox5;
                                                    MaterialCheckBox star5 = (MaterialCheckBox) T_2.e(customView, R.id.checkBox5);
                                                    if (star5 != null) {
                                                        // The root view is cast once and passed to
                                                        // RateAppBinding twice, once as the root and once as
                                                        // a child view.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) customView;
                                                        missingId = R.id.linearLayoutCompat;
                                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) T_2.e(customView, R.id.linearLayoutCompat);
                                                        if (linearLayoutCompat != null) {
                                                            missingId = R.id.rate_app_action;
                                                            AppCompatTextView messageView = (AppCompatTextView) T_2.e(customView, R.id.rate_app_action);
                                                            if (messageView != null) {
                                                                missingId = R.id.rate_app_message;
                                                                AppCompatTextView secondaryView = (AppCompatTextView) T_2.e(customView, R.id.rate_app_message);
                                                                if (secondaryView != null) {
                                                                    missingId = R.id.rate_app_title;
                                                                    AppCompatTextView titleView = (AppCompatTextView) T_2.e(customView, R.id.rate_app_title);
                                                                    if (titleView != null) {
                                                                        // The binding is built only after every lookup above
                                                                        // has succeeded.
                                                                        RateAppBinding rateAppBinding = new RateAppBinding(constraintLayout, notNowButton, yesButton, star1, star2, star3, star4, star5, constraintLayout, messageView, secondaryView, titleView);
                                                                        titleView.setText(homeFragment.getFirebaseString("android_dialog_rate_app_title"));
                                                                        messageView.setText(homeFragment.getFirebaseString("android_dialog_rate_app_message"));
                                                                        // Visibility 8 is View.GONE. The rate_app_message
                                                                        // view and the yes button are hidden, so the title,
                                                                        // the text in rate_app_action, the five stars and
                                                                        // the not-now button are what the user sees.
                                                                        secondaryView.setVisibility(8);
                                                                        notNowButton.setText(homeFragment.getFirebaseString("android_dialog_rate_app_not_now"));
                                                                        notNowButton.setOnClickListener(new DialogDismissListener(materialDialog, 2));
                                                                        yesButton.setText(homeFragment.getFirebaseString("android_dialog_rate_app_good_yes"));
                                                                        yesButton.setVisibility(8);
                                                                        // All five stars share one ActionClickListener. Each
                                                                        // StarClickDelegate is built with the star's
                                                                        // position from 0 to 4, so star3 gets 2.
                                                                        ActionClickListener actionClickListener = new ActionClickListener(rateAppBinding, 4, homeFragment);
                                                                        star1.setOnClickListener(new StarClickDelegate(actionClickListener, 0));
                                                                        star2.setOnClickListener(new StarClickDelegate(actionClickListener, 1));
                                                                        star3.setOnClickListener(new StarClickDelegate(actionClickListener, 2));
                                                                        star4.setOnClickListener(new StarClickDelegate(actionClickListener, 3));
                                                                        star5.setOnClickListener(new StarClickDelegate(actionClickListener, 4));
                                                                        // Variant 2 and variant 3 instances of this class
                                                                        // are handed to the dialog here. Their n calls
                                                                        // handleDialogEvent, which logs onShow or onDismiss.
                                                                        u2.a_2.v(materialDialog, new HomeFragmentLambda(homeFragment, 2));
                                                                        u2.a_2.t(materialDialog, new HomeFragmentLambda(homeFragment, 3));
                                                                        materialDialog.show();
                                                                        // Leaving the labelled block skips the throw below,
                                                                        // and the method continues with the badge update.
                                                                        break rateDialog;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when a lookup returned null. The message carries the
                            // resource name stored in missingId.
                            throw new NullPointerException("Missing required view with ID: ".concat(customView.getResources().getResourceName(missingId)));
                        }
                    }
                }
                // The badge counts only merchants whose isActive is true. For example, 3 merchants
                // with 2 active show 2, while an empty list or no active merchant removes the
                // badge.
                Iterable iterable = (Iterable) merchants;
                ArrayList activeMerchants = new ArrayList();
                for (Object item : iterable) {
                    if (((Merchant) item).isActive()) {
                        activeMerchants.add(item);
                    }
                }
                if (activeMerchants.isEmpty()) {
                    // Removes the badge from the menu item
                    homeFragment.getBinding().bottomNavigation.removeBadge(R.id.navigation_accounts);
                } else {
                    BadgeDrawable badge = homeFragment.getBinding().bottomNavigation.getOrCreateBadge(R.id.navigation_accounts);
                    badge.setNumber(activeMerchants.size());
                    // With a maximum of two characters, Material's badge caps the shown number, so
                    // 12 active merchants display as "9+".
                    badge.setMaxCharacterCount(2);
                    Context badgeContext = homeFragment.W();
                    Object compatLock = B.j_2.a;
                    badge.setBackgroundColor(B.d_2.a(badgeContext, R.color.error_color_dark));
                }
                Boolean hasMerchants = !((Collection) merchants).isEmpty();
                // The screen error is forwarded on every state, even one where nothing else
                // changed. hasMerchants tells the error handling whether any merchant exists at
                // all.
                PinBaseFragment.handleError$default(homeFragment, screenState.error, hasMerchants, null, 4);
                return unit;
            }
            // Both dialog variants share handleDialogEvent, which chooses the show or dismiss path
            // from the variant.
            case 2:
                handleDialogEvent((MaterialDialog) obj);
                return unit;
            default:
                handleDialogEvent((MaterialDialog) obj);
                return unit;
        }
    }
}
