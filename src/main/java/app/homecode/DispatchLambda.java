/*
 * Packs several small one-argument functions into one class: the constructor stores a case number,
 * a target and a payload, and invoke switches on the case number to run one body against its
 * argument. Cases 1 to 3 pass the argument to onError, and cases 6 to 8 pass it to dispatch. Both
 * of those switch on the same number again, so a case number must match the target and payload
 * types its branches cast to, or a ClassCastException follows. The largest body applies a home
 * screen state to a HomeCodeFragment: progress, create button, tips, offline banner, the one-time
 * code with its countdown, and a reset.
 */
package app.homecode;

import com.afollestad.materialdialogs.MaterialDialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.h1_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

import auth.AppState;
import auth.Code;
import auth.PinStatus;
import auth.Tip;
import binding.OfflineBannerBinding;
import app.biometric.NotificationController;
import app.focus.PinBaseFragment;
import app.focus.PinFragment;
import app.home.ScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.home.listeners.CountdownTicker;
import app.home.listeners.HomeTipAdapter;
import logging.LogFormatter;
import navigation.Messages;
import no.ixmevex.mobile.mimebex.service.MimeBexFirebaseMessagingService;
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity;
import no.ixmevex.mobile.mimebex.ui.fragment.home.DateFormats;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeCodeFragment;
import app.preferences2.RemoteConfigManager;
import app.preferences2.SettingsStore;
import app.ui.BaseActivity;

// Several lambda bodies in one class; caseId selects the body.
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Read by invoke, dispatch and onError alike, so dispatch only sees 6 to 8, with 8 taking its
     * default branch, and onError only sees 1 to 3, with 3 taking its default branch.
     */
    public final int caseId;
    /**
     * Object the chosen body acts on, cast per case: a NavDestination, completer, Handler, Mutex,
     * RemoteConfigManager, messaging service, activity, PinFragment or HomeCodeFragment.
     */
    public final Object target;
    /**
     * Second captured value, also cast per case, e.g. the NavController for case 0, the key prefix
     * for case 4, or the HomeTipAdapter for the screen-state body.
     */
    public final Object payload;

    public DispatchLambda(Object target, int caseId, Object payload) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs the dialog bodies for cases 6, 7 and 8; invoke reaches this method only from those
     * cases.
     */
    public final void dispatch(MaterialDialog result) {
        int caseId = this.caseId;
        Object payload = this.payload;
        Object target = this.target;
        switch (caseId) {
            case 6:
                // Logs an IllegalStateException against the target, then finishes the activity
                // held in payload, so the screen closes only after the log call.
                K5.C_2.n(LogFormatter.format(target, "checkPlayServices", "Invoked"),
                        new IllegalStateException("Missing Play Services."));
                ((BaseActivity) payload).finish();
                return;
            case 7:
                {
                    MainActivity activity = (MainActivity) target;
                    // Hands ReadInputJob, bound to this activity and to the DialogInputBinding
                    // from payload, to N3.G_2.W along with u2.a_2.j(activity) and the value 3; the
                    // method then returns without waiting for the job.
                    N3.G_2.W(u2.a_2.j(activity), null, null, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object>) (scope, cont) -> app.ui.ReadInputJobKt.ReadInputJob(scope, activity, (databinding.DialogInputBinding) payload, cont), 3);
                    return;
                }
            default:
                {
                    PinFragment pinFragment = (PinFragment) target;
                    // Logs the dismiss and runs the stored callback before clearing the fragment's
                    // dialog state, so the callback still sees dialogVisible true and the old
                    // dialog and dialogCallback fields.
                    K5.C_2.k(LogFormatter.format(pinFragment, "showPinDialog", "onDismiss"));
                    ((Function0) payload).invoke();
                    pinFragment.dialogVisible = false;
                    pinFragment.dialog = null;
                    pinFragment.dialogCallback = null;
                    return;
                }
        }
    }

    /**
     * Completion bodies for cases 1, 2 and 3; a null error means normal completion.
     */
    public final void onError(Throwable error) {
        int caseId = this.caseId;
        Object payload = this.payload;
        Object target = this.target;
        switch (caseId) {
            case 1:
                {
                    androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) target;
                    // The completer's public calls settle its future and drop its references, as
                    // the inlined body did.
                    if (error instanceof CancellationException) {
                        completer.setCancelled();
                    } else if (error != null) {
                        completer.setException(error);
                    } else {
                        // getCompleted throws IllegalStateException while the Deferred is still
                        // active, so this branch relies on being reached after the Deferred has
                        // finished.
                        completer.set(((kotlinx.coroutines.Deferred) payload).getCompleted());
                    }
                }
                return;
            case 2:
                ((android.os.Handler) target).removeCallbacks((Runnable) payload);
                return;
            default:
                ((kotlinx.coroutines.sync.Mutex) target).unlock(payload);
                return;
        }
    }

    @Override
    public final Object invoke(Object arg) {
        // Shared return value for every body except case 4, which returns a remote config value.
        Unit unit = Unit.INSTANCE;
        int caseId = this.caseId;
        Object payload = this.payload;
        Object target = this.target;
        switch (caseId) {
            case 0:
                {
                    // The navigation options DSL of a destination change, on the public
                    // NavOptionsBuilder: the builder's default animations, and for a graph
                    // destination a pop up to the start destination unless the current
                    // destination's parent is in its hierarchy.
                    androidx.navigation.NavOptionsBuilder builder = (androidx.navigation.NavOptionsBuilder) arg;
                    androidx.navigation.NavDestination destination = (androidx.navigation.NavDestination) target;
                    // A destination that is not a graph returns with the builder left unchanged.
                    if (destination instanceof androidx.navigation.NavGraph) {
                        androidx.navigation.NavController controller = (androidx.navigation.NavController) payload;
                        Iterator iterator = androidx.navigation.NavDestination.Companion.getHierarchy(destination).iterator();
                        androidx.navigation.NavDestination node;
                        androidx.navigation.NavDestination current;
                        do {
                            if (!iterator.hasNext()) {
                                int startId = androidx.navigation.NavGraph.Companion.findStartDestination(controller.getGraph()).getId();
                                // Reached only when no node in the hierarchy satisfies N3.G_2.b
                                // against the current destination's parent; the empty popUpTo
                                // block leaves the pop options at the builder's defaults.
                                builder.popUpTo(startId, popUpTo -> unit);
                                return unit;
                            }
                            node = (androidx.navigation.NavDestination) iterator.next();
                            // Read again on each step, so a null current destination compares
                            // every node against null.
                            current = controller.getCurrentDestination();
                        } while (!N3.G_2.b(node, current != null ? current.getParent() : null));
                    }
                    return unit;
                }
            case 1:
                onError((Throwable) arg);
                return unit;
            case 2:
                onError((Throwable) arg);
                return unit;
            case 3:
                onError((Throwable) arg);
                return unit;
            case 4:
                {
                    // Appends the number to the prefix in payload to form the remote config key,
                    // e.g. prefix "key_" and 3 give "key_3".
                    int intValue = ((Number) arg).intValue();
                    return ((RemoteConfigManager) target).remoteConfig.getValue((String) payload + intValue);
                }
            case 5:
                // Only logs the request id carried in payload; nothing is sent from this body.
                K5.C_2.k(LogFormatter.format((MimeBexFirebaseMessagingService) target,
                        "CONTROL_8: PUSH SENT TO WEAR requestId: " + (String) payload, "Invoked"));
                return unit;
            case 6:
                dispatch((MaterialDialog) arg);
                return unit;
            case 7:
                dispatch((MaterialDialog) arg);
                return unit;
            case 8:
                dispatch((MaterialDialog) arg);
                return unit;
            default:
                {
                    // Default case: applies one ScreenState emission to the HomeCodeFragment in
                    // target, with payload as the tip adapter.
                    ScreenState screenState = (ScreenState) arg;
                    HomeCodeFragment fragment = (HomeCodeFragment) target;
                    K5.C_2.k(LogFormatter.format(fragment, "StateLiveData", screenState.toString()));
                    boolean showProgress;
                    // Progress shows while work is counted or the pin status and merchants
                    // refresh, but never over an open dialog, e.g. a counter of 2 with
                    // dialogVisible true gives false.
                    if (screenState.workInProgressCounter > 0 || screenState.isRefreshingPinStatusAndMerchants) {
                        if (!fragment.dialogVisible) {
                            showProgress = true;
                        } else {
                            showProgress = false;
                        }
                    } else {
                        showProgress = false;
                    }
                    fragment.showProgressBar(showProgress);
                    View createButton = fragment.getBinding().btnFragmentHomeCodeCreate;
                    AppState appState = screenState.appState;
                    boolean offline = appState.isOffline;
                    PinStatus blocked = PinStatus.BLOCKED;
                    PinStatus pinStatus = appState.pinStatus;
                    boolean createEnabled;
                    // Online, the create button is disabled only while the pin status is BLOCKED;
                    // offline it stays enabled whatever the status.
                    if (!offline) {
                        if (N3.G_2.b(pinStatus, blocked)) {
                            createEnabled = false;
                        } else {
                            createEnabled = true;
                        }
                    } else {
                        createEnabled = true;
                    }
                    createButton.setEnabled(createEnabled);
                    // With tips switched off in settings, only the outer tips layout is hidden;
                    // the pager and indicator keep their last visibility inside it.
                    if (((SettingsStore) fragment.getUserSession()).isSettingsShowTips()) {
                        boolean notificationsEnabled = ((NotificationController) fragment.getPinRepository()).areNotificationsEnabled();
                        List tipList = screenState.tipList;
                        ArrayList visibleTips;
                        // Dismissable tips are never shown; with notifications enabled, tips of
                        // type pushGuidance are dropped as well.
                        if (!notificationsEnabled) {
                            visibleTips = new ArrayList<>();
                            for (Object tip : tipList) {
                                if (!((Tip) tip).dismissable) {
                                    visibleTips.add(tip);
                                }
                            }
                        } else {
                            ArrayList withoutPushGuidance = new ArrayList<>();
                            for (Object tip : tipList) {
                                if (!N3.G_2.b(((Tip) tip).type, "pushGuidance")) {
                                    withoutPushGuidance.add(tip);
                                }
                            }
                            visibleTips = new ArrayList<>();
                            for (Object tip : withoutPushGuidance) {
                                if (!((Tip) tip).dismissable) {
                                    visibleTips.add(tip);
                                }
                            }
                        }
                        // An empty result leaves the adapter holding its previous list, while the
                        // layout and pager are hidden below; a non-empty list is sorted by
                        // position before it is submitted.
                        if (!visibleTips.isEmpty()) {
                            ((HomeTipAdapter) payload).submitList(kotlin.collections.CollectionsKt.sortedWith(visibleTips, java.util.Comparator.comparingInt(tip -> ((Tip) tip).position)));
                        }
                        View tipsLayout = fragment.getBinding().llFragmentHomeCodeTips;
                        tipsLayout.setVisibility(!visibleTips.isEmpty() ? 0 : 8);
                        View tipsPager = fragment.getBinding().vpFragmentHomeCodeTips;
                        tipsPager.setVisibility(!visibleTips.isEmpty() ? 0 : 8);
                        View tipsIndicator = fragment.getBinding().tlFragmentHomeCodeTips;
                        // The page indicator needs at least two tips, e.g. a single tip shows the
                        // pager but hides the indicator.
                        tipsIndicator.setVisibility(visibleTips.size() > 1 ? 0 : 8);
                    } else {
                        fragment.getBinding().llFragmentHomeCodeTips.setVisibility(8);
                    }
                    boolean pinBlocked = N3.G_2.b(pinStatus, blocked);
                    // The blocked texts apply only when online; offline, a blocked status falls
                    // through to the first-code or default texts.
                    if (pinBlocked && !offline) {
                        fragment.getBinding().btnFragmentHomeCodeCreate.setText(fragment.getFirebaseString("home_code_create_button_pin_blocked"));
                        fragment.getBinding().tvFragmentHomeCodeTip.setText(fragment.getFirebaseString("home_code_create_pin_blocked_tip"));
                        fragment.getBinding().llFragmentHomeCodeTip.setVisibility(0);
                        // Visibility 4 keeps the icon's space in the layout while hiding it,
                        // unlike the 8 used elsewhere.
                        fragment.getBinding().ivFragmentHomeCodeTip.setVisibility(4);
                    } else if (!appState.codeEveCreated) {
                        fragment.getBinding().btnFragmentHomeCodeCreate.setText(fragment.getFirebaseString("home_code_create_button_first"));
                        fragment.getBinding().tvFragmentHomeCodeTip.setText(fragment.getFirebaseString("home_code_create_first_code_tip"));
                        fragment.getBinding().llFragmentHomeCodeTip.setVisibility(0);
                        fragment.getBinding().ivFragmentHomeCodeTip.setVisibility(0);
                    } else {
                        fragment.getBinding().btnFragmentHomeCodeCreate.setText(fragment.getFirebaseString("home_code_create_button"));
                        fragment.getBinding().llFragmentHomeCodeTip.setVisibility(8);
                    }
                    // pendingFlag holds the last offline value applied, so the fade and banner
                    // update run only when connectivity changes, not on every emission.
                    if (fragment.pendingFlag != offline) {
                        fragment.pendingFlag = offline;
                        ConstraintLayout root = fragment.getBinding().clFragmentHomeCode;
                        PinBaseFragment.beginFadeTransition(root);
                        databinding.IncludedLayoutBinding offlineBanner = fragment.getBinding().offlineBanner;
                        View bannerRoot = offlineBanner.rootView;
                        bannerRoot.setVisibility(offline ? 0 : 8);
                        if (offline) {
                            String[] args = new String[2];
                            args[0] = " ";
                            DateTimeFormatter formatter = DateFormats.shortDateTimeFormat;
                            ZonedDateTime lastOnline = appState.lastOnline;
                            // A null lastOnline while offline would throw a NullPointerException
                            // here.
                            args[1] = lastOnline.format(formatter);
                            String message = fragment.formatFirebaseString("home_code_offline_message", args);
                            AppCompatTextView bannerText = offlineBanner.messageText;
                            bannerText.setText(message);
                            // The content description uses the long date format, so screen readers
                            // hear a fuller date than the short one on screen.
                            String longDate = lastOnline.format(DateFormats.longDateTimeFormat);
                            bannerText.setContentDescription(fragment.formatFirebaseString("home_code_offline_message", " ", longDate));
                        }
                    }
                    Code emptyCode = Code.EMPTY;
                    Code code = appState.code;
                    int secondsLeft;
                    // A code shows only inside its validity window: more than 0 and at most 30
                    // seconds left when offline, or 120 when online; e.g. a code expiring in 90 s
                    // shows online but not offline.
                    if (!N3.G_2.b(code, emptyCode)
                            && (secondsLeft = (int) (code.validTill.getEpochSecond() - Instant.now().getEpochSecond())) > 0
                            && secondsLeft <= (code.isOffline ? 30L : 120L)) {
                        // accountState remembers the code last shown, so repeated emissions of the
                        // same code skip reformatting, announcing and restarting the countdown.
                        if (!N3.G_2.b(fragment.accountState, code)) {
                            fragment.accountState = code;
                            TextView codeView = fragment.getBinding().tvFragmentHomeCodeValue;
                            String value = code.value;
                            int length = value.length();
                            String formatted;
                            // Six characters become two groups of 3, e.g. "123456" gives "123
                            // 456"; eight become groups of 3, 2 and 3 passed to h1_2.l with
                            // spaces; any other length is shown unchanged.
                            if (length != 6) {
                                if (length != 8) {
                                    formatted = value;
                                } else {
                                    String first = value.substring(0, 3);
                                    String second = value.substring(3, 5);
                                    String third = value.substring(5, 8);
                                    formatted = h1_2.l(new StringBuilder().append(first).append(" ").append(second), " ", third);
                                }
                            } else {
                                String first = value.substring(0, 3);
                                String second = value.substring(3, 6);
                                formatted = first + " " + second;
                            }
                            codeView.setText(formatted);
                            // Digits separated by spaces, so they are read one by one.
                            View describedCodeView = fragment.getBinding().tvFragmentHomeCodeValue;
                            Pattern nonDigit = Pattern.compile("[^\\d]");
                            // Strips non-digits, then puts a space after each digit, e.g. "123456"
                            // gives "1 2 3 4 5 6 " before I5.i_2.N1 is applied.
                            String digits = nonDigit.matcher(value).replaceAll("");
                            Pattern anyChar = Pattern.compile(".");
                            String spacedDigits = anyChar.matcher(digits).replaceAll("$0 ");
                            describedCodeView.setContentDescription(I5.i_2.N1(spacedDigits).toString());
                            String announcementLabel = offline ? fragment.getFirebaseString("accessibility_offline_one_time_code")
                                    : fragment.getFirebaseString("accessibility_one_time_code");
                            View announcedCodeView = fragment.getBinding().tvFragmentHomeCodeValue;
                            Pattern nonDigit2 = Pattern.compile("[^\\d]");
                            String digits2 = nonDigit2.matcher(value).replaceAll("");
                            Pattern anyChar2 = Pattern.compile(".");
                            // Same digit spacing as above, prefixed with the online or offline
                            // label, and announced once each time a new code appears.
                            String spacedDigits2 = anyChar2.matcher(digits2).replaceAll("$0 ");
                            announcedCodeView.announceForAccessibility(announcementLabel + " " + I5.i_2.N1(spacedDigits2).toString());
                            String expiresIn = fragment.getFirebaseString("home_code_expires_in");
                            // Recomputed rather than reusing secondsLeft, so it can be one second
                            // lower if the clock ticked in between.
                            int remaining = (int) (code.validTill.getEpochSecond() - Instant.now().getEpochSecond());
                            String time = HomeCodeFragment.timeFormat.format(new Date(remaining * 1000L));
                            TextView expireView = fragment.getBinding().tvFragmentHomeCodeExpire;
                            String expireText = k.I_2.f(expiresIn, " ", time);
                            // The first expiresIn.length() characters are styled, in the tertiary
                            // accent at 30 seconds or less and in the primary accent otherwise.
                            expireView.setText(fragment.createStyledText(expiresIn.length(),
                                    remaining <= 30 ? ((Number) fragment.homeAccentTertiaryColor.getValue()).intValue()
                                    : ((Number) fragment.homeAccentPrimaryColor.getValue()).intValue(), expireText));
                            AppCompatTextView tvFragmentHomeCodeExpire = fragment.getBinding().tvFragmentHomeCodeExpire;
                            fragment.announceCountdown(tvFragmentHomeCodeExpire, expiresIn, remaining);
                            kotlinx.coroutines.Job refreshJob = fragment.refreshJob;
                            if (refreshJob != null) {
                                // Cancels the previous countdown before starting a new one, so two
                                // tickers do not update the same view.
                                refreshJob.cancel((CancellationException) null);
                            }
                            // CountdownTicker receives the starting seconds, the fragment and the
                            // label; the Job is kept so later states can cancel it.
                            fragment.refreshJob = N3.G_2.W(u2.a_2.j(fragment.requireActivity()), null, null,
                                    new CountdownTicker(remaining, fragment, expiresIn, null), 3);
                            fragment.getBinding().llFragmentHomeCodeCode.setVisibility(0);
                        }
                    } else {
                        // Outside the window the code area is hidden, and the ticker is stopped
                        // and accountState reset once, so a later valid code, even an equal one,
                        // is shown again.
                        fragment.getBinding().llFragmentHomeCodeCode.setVisibility(8);
                        if (!N3.G_2.b(fragment.accountState, emptyCode)) {
                            fragment.accountState = emptyCode;
                            kotlinx.coroutines.Job refreshJob = fragment.refreshJob;
                            if (refreshJob != null) {
                                refreshJob.cancel((CancellationException) null);
                            }
                            fragment.refreshJob = null;
                        }
                    }
                    if (screenState.resetAppNow) {
                        ((NotificationController) fragment.getPinRepository()).cancelAllNotifications();
                        Messages.show(fragment.requireContext());
                    }
                    return unit;
                }
        }
    }
}
