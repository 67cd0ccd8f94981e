/*
 * Shared base for the PIN screens: services are resolved lazily, text comes from remote config
 * through getFirebaseString, and the forgot-PIN, reset and error dialogs are built here.
 * handleError maps each Throwable type to an error bottom sheet, or for a blocked PIN with b false
 * to a reset dialog. It uses lastError and errorDialog to drop repeats and errors raised while a
 * sheet is open. N, logged as onResume, sends a still-locked app to the lock screen when the lock
 * code is on. Progress views live on a BaseActivity host, and captcha runs through a MainActivity
 * host.
 */
package app.focus;

import com.afollestad.materialdialogs.MaterialDialog;

import N3.G_2;


import app.ui.BaseActivity;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.h1_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import datastore.ObserverLambda;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hcaptcha.sdk.HCaptchaConfig;
import com.hcaptcha.sdk.HCaptchaException;
import captcha.CaptchaConfigBuilder;
import captcha.HCaptchaController;


import state.AppLockState;
import app.di.LazyBindingInit;

import databinding.DialogBinding;

import androidx.fragment.app.FragmentActivity;
import f0.z_2;

import formatting.LogFormatter;

import functions.SupplierLambda;


import java.util.List;

import listeners.DismissListener;

import logging.Logger2;

import no.ixmevex.mobile.mimebex.domain.model.MimeBexAPIError;
import no.ixmevex.mobile.mimebex.domain.model.BaseUserFriendlyError;
import no.ixmevex.mobile.mimebex.domain.model.CommunicationError;
import no.ixmevex.mobile.mimebex.domain.model.CommunicationErrorOffline;
import no.ixmevex.mobile.mimebex.domain.model.NoFirebaseRemoteConfigError;
import no.ixmevex.mobile.mimebex.domain.model.PinBlockedError;
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity;

import app.biometric.NotificationController;

import app.pin2.PinRepository;

import app.preferences2.NotBlankPredicate;
import app.preferences2.PreferenceReader;
import app.preferences2.RemoteConfigManager;
import app.preferences2.SettingsStore;

import y1.T_2;
import y1.e0_2;

public abstract class PinBaseFragment extends z_2 {
    /**
     * firebaseConfig holds the RemoteConfigManager that getFirebaseString and findFirebaseKeys
     * read. The getters below resolve each lazy on first use and cast its value.
     */
    public final kotlin.Lazy firebaseConfig;
    public final kotlin.Lazy pinRepository;
    public final kotlin.Lazy userSession;
    public final kotlin.Lazy analytics;
    public final kotlin.Lazy typeface;
    /**
     * Always true and final, so a subclass that wants N to skip the lock redirect has to override
     * isLockEnabled instead.
     */
    public final boolean lockEnabled;
    /**
     * Set by showErrorBottomSheet$default once its sheet is shown; while it is non-null,
     * handleError logs a warning and drops each new error.
     */
    public MaterialDialog errorDialog;
    /**
     * Only the forgot-PIN dialog is kept here, so a second call can dismiss the first before
     * building a new one.
     */
    public MaterialDialog generalDialog;
    /**
     * The last Throwable passed to handleError, null included; a call whose error passes the G_2.b
     * test against it returns at once.
     */
    public Throwable lastError;
    public final kotlin.Lazy navController;

    public PinBaseFragment(final int layoutRes) {
        super(layoutRes);
        // The four lazies requested with SYNCHRONIZED lock on first read and can be resolved from
        // any thread. typeface and navController use NONE, which takes no lock, so they should be
        // read from one thread only.
        final LazyBindingInit lazyBindingInit = new LazyBindingInit(this, 7);
        final kotlin.LazyThreadSafetyMode synchronized1 = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;
        this.firebaseConfig = w2.f_2.D(synchronized1, lazyBindingInit);
        this.pinRepository = w2.f_2.D(synchronized1, new LazyBindingInit(this, 8));
        this.userSession = w2.f_2.D(synchronized1, new LazyBindingInit(this, 9));
        this.analytics = w2.f_2.D(synchronized1, new LazyBindingInit(this, 10));
        this.typeface = w2.f_2.D(kotlin.LazyThreadSafetyMode.NONE, new PinLambda(this, 0));
        this.lockEnabled = true;
        this.navController = w2.f_2.D(kotlin.LazyThreadSafetyMode.NONE, new PinLambda(this, 2));
    }

    public final FirebaseAnalytics getAnalytics() {
        return (FirebaseAnalytics) this.analytics.getValue();
    }

    public final androidx.navigation.NavController getNavController() {
        return (androidx.navigation.NavController) this.navController.getValue();
    }

    public final NotificationController getPinRepository() {
        return (NotificationController) this.pinRepository.getValue();
    }

    public final PreferenceReader getUserSession() {
        return (PreferenceReader) this.userSession.getValue();
    }

    public boolean isLockEnabled() {
        return this.lockEnabled;
    }

    /**
     * Fills defaults from the bit mask n: 0x2 sets b to null, and 0x4 puts
     * NoOpTransformer.INSTANCE in place of the transformer; 0x1 is not read. For n = 6,
     * handleError runs with (t, null, NoOpTransformer.INSTANCE), while n = 0 passes each argument
     * through.
     */
    public static void handleError$default(final PinBaseFragment pinBaseFragment, final Throwable t, Boolean boolean1, functions.l_2 noOpTransformer, final int n) {
        if ((n & 0x2) != 0x0) {
            boolean1 = null;
        }
        if ((n & 0x4) != 0x0) {
            noOpTransformer = NoOpTransformer.INSTANCE;
        }
        pinBaseFragment.handleError(t, boolean1, noOpTransformer);
    }

    /**
     * Builds the forgot-PIN dialog from four remote strings. The cancel button gets NoOpSupplier
     * and the confirm button gets valueSupplier wrapped in a SupplierLambda, both through
     * DialogClickListener with modes 0 and 1.
     */
    public final void showForgotPinDialog(final functions.a_2 valueSupplier) {
        final String firebaseString = this.getFirebaseString("dialog_forgot_pin_title");
        final String firebaseString2 = this.getFirebaseString("dialog_forgot_pin_message");
        final String firebaseString3 = this.getFirebaseString("general_string_cancel");
        final String firebaseString4 = this.getFirebaseString("dialog_forgot_pin_proceed");
        final NoOpSupplier instance = NoOpSupplier.INSTANCE;
        final SupplierLambda supplierLambda = new SupplierLambda(valueSupplier, 1);
        G_2.o("title", (Object) firebaseString);
        G_2.o("message", (Object) firebaseString2);
        G_2.o("negative", (Object) firebaseString3);
        G_2.o("positive", (Object) firebaseString4);
        Logger2.debug(LogFormatter.format(this, "showGeneralDialog", firebaseString + " @ " + firebaseString2));
        // Any earlier dialog kept in generalDialog is dismissed first, so repeated calls do not
        // stack forgot-PIN dialogs.
        final MaterialDialog generalDialog = this.generalDialog;
        if (generalDialog != null) {
            generalDialog.dismiss();
        }
        final MaterialDialog dialog = new MaterialDialog(this.W(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        e0_2.l(dialog, this.w());
        k1.a_2.h(dialog, 2131558451, false, false, 62);
        // Back presses and outside touches cannot cancel it, so leaving it is up to the button
        // listeners.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.noAutoDismiss();
        final DialogBinding compact = DialogBinding.bindCompact(k1.a_2.n(dialog));
        compact.titleView.setText((CharSequence) firebaseString);
        compact.messageView.setText((CharSequence) firebaseString2);
        final MaterialButton cancelButton = compact.cancelButton;
        cancelButton.setText((CharSequence) firebaseString3);
        cancelButton.setOnClickListener((View.OnClickListener) new DialogClickListener(this, dialog, (functions.a_2) instance, 0));
        final MaterialButton confirmButton = compact.confirmButton;
        confirmButton.setText((CharSequence) firebaseString4);
        confirmButton.setOnClickListener((View.OnClickListener) new DialogClickListener(this, dialog, (functions.a_2) supplierLambda, 1));
        u2.a_2.t(dialog, new ObserverLambda(20, this));
        dialog.show();
        // Stored only after show, so the next call, or any other reader of generalDialog, sees the
        // dialog now on screen.
        this.generalDialog = dialog;
    }

    /**
     * Unlike showForgotPinDialog, this dialog is not stored, no earlier one is dismissed, and it
     * stays cancelable. Cancel uses AccountItemMapper mode 2, and confirm passes valueSupplier
     * unwrapped to DialogClickListener mode 2.
     */
    public final void showResetAppDialog(final functions.a_2 valueSupplier) {
        final MaterialDialog dialog = new MaterialDialog(this.W(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        e0_2.l(dialog, this.w());
        k1.a_2.h(dialog, 2131558456, false, false, 62);
        final DialogBinding bind = DialogBinding.bind(k1.a_2.n(dialog));
        final String firebaseString = this.getFirebaseString("dialog_reset_app_title");
        final TextView titleView = bind.titleView;
        titleView.setText((CharSequence) firebaseString);
        final String firebaseString2 = this.getFirebaseString("dialog_reset_app_message");
        final TextView messageView = bind.messageView;
        messageView.setText((CharSequence) firebaseString2);
        final String firebaseString3 = this.getFirebaseString("dialog_reset_app_cancel");
        final MaterialButton cancelButton = bind.cancelButton;
        cancelButton.setText((CharSequence) firebaseString3);
        cancelButton.setOnClickListener((View.OnClickListener) new AccountItemMapper(this, dialog, 2));
        final String firebaseString4 = this.getFirebaseString("dialog_reset_app_remove");
        final MaterialButton confirmButton = bind.confirmButton;
        confirmButton.setText((CharSequence) firebaseString4);
        confirmButton.setOnClickListener((View.OnClickListener) new DialogClickListener(this, dialog, valueSupplier, 2));
        dialog.show();
    }

    /**
     * I, M, P and Q only log their label and set Z. R logs after the view check, and N adds the
     * lock check.
     */
    @Override
    public void I() {
        Logger2.info(LogFormatter.format(this, "onDestroyView", "Invoked"));
        this.Z = true;
    }

    @Override
    public void R(final View view, final Bundle bundle) {
        G_2.o("view", (Object) view);
        Logger2.info(LogFormatter.format(this, "onViewCreated", "Invoked"));
    }

    @Override
    public void M() {
        Logger2.info(LogFormatter.format(this, "onPause", "Invoked"));
        this.Z = true;
    }

    /**
     * The check runs on every resume, so the static AppLockState.isAppUnlocked flag at that moment
     * decides. A subclass returning false from isLockEnabled never navigates here, and the bundle
     * sets disableLockCode to false.
     */
    @Override
    public void N() {
        this.Z = true;
        Logger2.info(LogFormatter.format(this, "onResume", "Invoked"));
        // Sends the user to the lock screen when the lock code is on and the app is still locked
        if (this.isLockEnabled() && ((SettingsStore) this.getUserSession()).isSettingsUseLockCode()) {
            final AppLockState instance = AppLockState.INSTANCE;
            Logger2.debug(LogFormatter.format(instance, "getIsAppUnlocked", String.valueOf(AppLockState.isAppUnlocked)));
            if (!AppLockState.isAppUnlocked) {
                final androidx.navigation.NavController navController = this.getNavController();
                final Bundle bundle = new Bundle();
                bundle.putBoolean("disableLockCode", false);
                navController.navigate(2131361861, bundle, null);
            }
        }
    }

    @Override
    public void P() {
        this.Z = true;
        Logger2.info(LogFormatter.format(this, "onStart", "Invoked"));
    }

    @Override
    public void Q() {
        Logger2.info(LogFormatter.format(this, "onStop", "Invoked"));
        this.Z = true;
    }

    /**
     * Bit 0x1 of n replaces the title with the error_unspecified_title string; no other bit is
     * read. handleError passes 4 to keep its own title, and 5 with a null title to get the
     * default, as for the network errors.
     */
    public static void showErrorBottomSheet$default(final PinBaseFragment pinBaseFragment, String firebaseString, final String s, final functions.a_2 valueSupplier, final int n) {
        if ((n & 0x1) != 0x0) {
            firebaseString = pinBaseFragment.getFirebaseString("error_unspecified_title");
        }
        pinBaseFragment.getClass();
        Logger2.debug(LogFormatter.format(pinBaseFragment, "showErrorBottomSheet", firebaseString + " || " + s));
        // Unlike the other dialogs here, it is built as a bottom sheet.
        final MaterialDialog dialog = new MaterialDialog(pinBaseFragment.W(), new com.afollestad.materialdialogs.bottomsheets.BottomSheet());
        e0_2.l(dialog, pinBaseFragment.w());
        k1.a_2.h(dialog, 2131558450, false, true, 54);
        final View contentView = k1.a_2.n(dialog);
        final ConstraintLayout constraintLayout = (ConstraintLayout) contentView;
        // All five required child views are looked up before any text is set. A layout lacking one
        // throws NullPointerException with the resource name, and no sheet is shown.
        final AppCompatImageButton appCompatImageButton = (AppCompatImageButton) T_2.e(contentView, 2131362114);
        if (appCompatImageButton == null) {
            final String resourceName = contentView.getResources().getResourceName(2131362114);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        final TextView textView = (AppCompatTextView) T_2.e(contentView, 2131362500);
        if (textView == null) {
            final String resourceName2 = contentView.getResources().getResourceName(2131362500);
            throw new NullPointerException("Missing required view with ID: " + resourceName2);
        }
        final TextView textView2 = (AppCompatTextView) T_2.e(contentView, 2131362501);
        if (textView2 == null) {
            final String resourceName3 = contentView.getResources().getResourceName(2131362501);
            throw new NullPointerException("Missing required view with ID: " + resourceName3);
        }
        if (T_2.e(contentView, 2131362641) == null) {
            final String resourceName4 = contentView.getResources().getResourceName(2131362641);
            throw new NullPointerException("Missing required view with ID: " + resourceName4);
        }
        if (T_2.e(contentView, 2131362642) != null) {
            String firebaseString2;
            if (I5.i_2.v1((CharSequence) firebaseString)) {
                firebaseString2 = pinBaseFragment.getFirebaseString("error_unspecified_title");
            }
            else {
                firebaseString2 = firebaseString;
            }
            textView2.setText((CharSequence) firebaseString2);
            // The message is set as given; only the title has fallbacks.
            textView.setText((CharSequence) s);
            appCompatImageButton.setContentDescription((CharSequence) pinBaseFragment.getFirebaseString("accessibility_close"));
            appCompatImageButton.setOnClickListener((View.OnClickListener) new BottomSheetInfoFragment(dialog, 0));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The sheet cannot be cancelled by back or outside touch. DismissListener and
            // RequestCollector receive the fragment, and RequestCollector also gets the caller's
            // valueSupplier.
            u2.a_2.v(dialog, new DismissListener(pinBaseFragment, true, 1));
            u2.a_2.t(dialog, new RequestCollector(pinBaseFragment, true, valueSupplier));
            dialog.show();
            // Recorded after show; from here handleError ignores new errors for as long as
            // errorDialog is non-null.
            pinBaseFragment.errorDialog = dialog;
            return;
        }
        final String resourceName5 = contentView.getResources().getResourceName(2131362642);
        throw new NullPointerException("Missing required view with ID: " + resourceName5);
    }

    /**
     * Sets up a 150 ms AutoTransition on the layout. Only changes made after this call are
     * animated, so callers change their views after it.
     */
    public static void beginFadeTransition(final ConstraintLayout constraintLayout) {
        final androidx.transition.AutoTransition autoTransition = new androidx.transition.AutoTransition();
        autoTransition.setDuration(150L);
        androidx.transition.TransitionManager.beginDelayedTransition(constraintLayout, autoTransition);
    }

    /**
     * The key goes to getRemoteString of the RemoteConfigManager; the first call here resolves
     * firebaseConfig.
     */
    public final String getFirebaseString(final String s) {
        G_2.o("firebaseKey", (Object) s);
        return ((RemoteConfigManager) this.firebaseConfig.getValue()).getRemoteString(s);
    }

    /**
     * The arguments are put into one StringBuilder with an empty prefix, separator and suffix. The
     * result goes to h1_2.u together with the remote string for key s.
     */
    public final String formatFirebaseString(final String s, final String... array) {
        final String firebaseString = this.getFirebaseString(s);
        final StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int n = 0;
        for (int length = array.length, i = 0; i < length; ++i) {
            if (++n > 1) {
                sb.append((CharSequence) "");
            }
            G_2.a(sb, array[i], null);
        }
        sb.append((CharSequence) "");
        final String string = sb.toString();
        G_2.n("toString(...)", (Object) string);
        return h1_2.u(firebaseString, string);
    }

    /**
     * Reads numbered keys s+1, s+2 and so on, stops at the first blank value, and normalizes each
     * value before it. With s = "tip_", tip_1 and tip_2 set and tip_3 blank, the list holds two
     * texts, and a set tip_4 is never read.
     */
    public final List findFirebaseKeys(final String s) {
        final RemoteConfigManager remoteConfigManager = (RemoteConfigManager) this.firebaseConfig.getValue();
        // Lazily walks the indices from 1 upwards through the mapping and filtering steps
        return kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(kotlin.sequences.SequencesKt.takeWhile(kotlin.sequences.SequencesKt.map(kotlin.collections.CollectionsKt.asSequence(new kotlin.ranges.IntRange(1, Integer.MAX_VALUE)),
                i -> remoteConfigManager.remoteConfig.getString(s + i)), v -> !kotlin.text.StringsKt.isBlank(v)), RemoteConfigManager::normalizeText));
    }

    /**
     * b decides the blocked-PIN branch, and the transformer is handed to each ErrorActionListener.
     */
    public final void handleError(final Throwable lastError, final Boolean b, final functions.l_2 transformer) {
        G_2.o("customDismissAction", (Object) transformer);
        if (G_2.b(this.lastError, (Object) lastError)) {
            return;
        }
        // lastError is replaced before the null test, so a null call still overwrites the
        // remembered error.
        this.lastError = lastError;
        if (lastError == null) {
            return;
        }
        Logger2.debug(LogFormatter.format(this, "handleError", String.valueOf(lastError)));
        // Only one error sheet at a time: while errorDialog is set, new errors are logged and
        // dropped, though lastError has already been updated.
        if (this.errorDialog != null) {
            Logger2.warn(LogFormatter.format(this, "handleError", "Some error already showing. Ignoring"));
            return;
        }
        // This branch uses Android string resources through getString instead of remote keys. It
        // keeps its title (mask 4) and passes PinLambda mode 1 as the action.
        if (lastError instanceof NoFirebaseRemoteConfigError) {
            final String string = this.getString(2131951678);
            G_2.n("getString(...)", (Object) string);
            final String string2 = this.getString(2131951677);
            G_2.n("getString(...)", (Object) string2);
            showErrorBottomSheet$default(this, string, string2, new PinLambda(this, 1), 4);
        }
        else if (lastError instanceof PinBlockedError) {
            ((NotificationController) this.getPinRepository()).cancelAllNotifications();
            // This branch must stay above the BaseUserFriendlyError test: PinBlockedError is
            // assigned to a BaseUserFriendlyError below, so it is a subtype and would otherwise go
            // to the generic branch. Notifications are cancelled and bp_pin_block is sent before
            // any UI is shown.
            final FirebaseAnalytics analytics = this.getAnalytics();
            G_2.o("firebaseAnalytics", (Object) analytics);
            analytics.a("bp_pin_block", (Bundle) null);
            // When b is Boolean.FALSE, a reset dialog is built here and not stored in errorDialog,
            // so it does not block later errors. A null or true b goes to the bottom sheet with
            // the error's own keys.
            if (G_2.b((Object) b, (Object) Boolean.FALSE)) {
                final MaterialDialog dialog = new MaterialDialog(this.W(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                e0_2.l(dialog, this.w());
                k1.a_2.h(dialog, 2131558456, false, false, 62);
                final DialogBinding bind = DialogBinding.bind(k1.a_2.n(dialog));
                final String firebaseString = this.getFirebaseString("dialog_pin_blocked_no_accounts_title");
                final TextView titleView = bind.titleView;
                titleView.setText((CharSequence) firebaseString);
                final String firebaseString2 = this.getFirebaseString("dialog_pin_blocked_no_accounts_message");
                final TextView messageView = bind.messageView;
                messageView.setText((CharSequence) firebaseString2);
                final String firebaseString3 = this.getFirebaseString("general_string_cancel");
                final MaterialButton cancelButton = bind.cancelButton;
                cancelButton.setText((CharSequence) firebaseString3);
                // Both buttons use AccountItemMapper with this fragment and the dialog: mode 0 for
                // cancel and 1 for confirm.
                cancelButton.setOnClickListener((View.OnClickListener) new AccountItemMapper(this, dialog, 0));
                final String firebaseString4 = this.getFirebaseString("dialog_pin_blocked_no_accounts_reset_app");
                final MaterialButton confirmButton = bind.confirmButton;
                confirmButton.setText((CharSequence) firebaseString4);
                confirmButton.setOnClickListener((View.OnClickListener) new AccountItemMapper(this, dialog, 1));
                dialog.show();
            }
            else {
                final BaseUserFriendlyError pinBlockedError = (PinBlockedError) lastError;
                showErrorBottomSheet$default(this, this.getFirebaseString(pinBlockedError.titleKey), this.getFirebaseString(pinBlockedError.messageKey), new ErrorActionListener(transformer, lastError, 0), 4);
            }
        }
        else if (lastError instanceof BaseUserFriendlyError) {
            final BaseUserFriendlyError baseUserFriendlyError = (BaseUserFriendlyError) lastError;
            // Title and message are remote keys carried by the error itself, not fixed keys.
            showErrorBottomSheet$default(this, this.getFirebaseString(baseUserFriendlyError.titleKey), this.getFirebaseString(baseUserFriendlyError.messageKey), new ErrorActionListener(transformer, lastError, 1), 4);
        }
        else if (lastError instanceof CommunicationError) {
            // Mask 5 with a null title gives the error_unspecified_title default; both network
            // branches show the same remote message.
            showErrorBottomSheet$default(this, null, this.getFirebaseString("error_check_network_connection"), new ErrorActionListener(transformer, lastError, 2), 5);
        }
        else if (lastError instanceof CommunicationErrorOffline) {
            showErrorBottomSheet$default(this, null, this.getFirebaseString("error_check_network_connection"), new ErrorActionListener(transformer, lastError, 3), 5);
        }
        else if (lastError instanceof MimeBexAPIError) {
            // The API error's message text is shown as is, not treated as a remote key.
            showErrorBottomSheet$default(this, null, ((MimeBexAPIError) lastError).message, new ErrorActionListener(transformer, lastError, 4), 5);
        }
        else {
            final String message = lastError.getMessage();
            // Any other Throwable shows its own message, or error_unspecified_message when
            // getMessage returns null.
            showErrorBottomSheet$default(this, null, (message == null) ? this.getFirebaseString("error_unspecified_message") : message, new ErrorActionListener(transformer, lastError, 5), 5);
        }
    }

    /**
     * When no view has focus, a null token is passed; nothing is done if the host yields no
     * InputMethodManager.
     */
    public final void hideKeyboard() {
        final FragmentActivity hostActivity = this.V();
        final InputMethodManager inputMethodManager = hostActivity.getSystemService(InputMethodManager.class);
        if (inputMethodManager != null) {
            View currentFocus = hostActivity.getCurrentFocus();
            inputMethodManager.hideSoftInputFromWindow((currentFocus != null) ? currentFocus.getWindowToken() : null, 0);
        }
    }

    /**
     * n is a count of seconds; zero or less returns without a word. For n = 150, n2 = 2 and n
     * becomes 30, so it announces s, "2", the minutes text, "30" and the seconds text. n = 60
     * gives the singular minute text, n = 15 gives "15" with the seconds text, and n = 75 or 45
     * stays silent.
     */
    public final void announceCountdown(final AppCompatTextView appCompatTextView, final String s, int n) {
        if (n <= 0) {
            return;
        }
        final int n2 = n / 60;
        n -= n2 * 60;
        // Announces only on whole and half minutes, plus the last 15 seconds
        if (n != 0 && n != 30 && (n2 != 0 || n != 15)) {
            return;
        }
        String s2;
        if (n == 0) {
            if (n2 == 1) {
                s2 = s + " " + n2 + " " + this.getFirebaseString("accessibility_minute");
            }
            else {
                s2 = s + " " + n2 + " " + this.getFirebaseString("accessibility_minutes");
            }
        }
        else if (n2 == 0) {
            s2 = s + " " + n + " " + this.getFirebaseString("accessibility_seconds");
        }
        else {
            s2 = s + " " + n2 + " " + this.getFirebaseString("accessibility_minutes") + " " + n + " " + this.getFirebaseString("accessibility_seconds");
        }
        appCompatTextView.announceForAccessibility((CharSequence) s2);
    }

    /**
     * The colour, typeface and style spans all cover index n to the end, so only the tail of the
     * text is styled, and n must lie within the string or setSpan throws. For "Code: 1234" with n
     * = 6, only "1234" is styled.
     */
    public final SpannableString createStyledText(final int n, final int n2, final String s) {
        G_2.o("fullString", (Object) s);
        final SpannableString spannableString = new SpannableString((CharSequence) s);
        spannableString.setSpan((Object) new ForegroundColorSpan(n2), n, spannableString.length(), 33);
        spannableString.setSpan((Object) new AccountComparator((Typeface) this.typeface.getValue()), n, spannableString.length(), 33);
        spannableString.setSpan((Object) new StyleSpan(1), n, spannableString.length(), 33);
        return spannableString;
    }

    /**
     * Needs a BaseActivity host: the primary view follows b, while the secondary view gets the
     * same value on each call. With any other host, or none, the IllegalStateException is only
     * logged, not thrown, and nothing changes.
     */
    public final void showProgressBar(final boolean b) {
        final FragmentActivity hostActivity = this.q();
        if (hostActivity instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) hostActivity;
            baseActivity.primaryView().setVisibility(b ? 0 : 8);
            baseActivity.secondaryView().setVisibility(0);
        }
        else if (hostActivity == null) {
            Logger2.error(LogFormatter.format(this, "showProgressBar", "Invoked"), (Throwable) new IllegalStateException("Unexpected activity class: null"));
        }
        else {
            Logger2.error(LogFormatter.format(this, "showProgressBar", "Invoked"), (Throwable) new IllegalStateException("Unexpected activity class: " + hostActivity.getClass()));
        }
    }

    /**
     * Same as showProgressBar except for the fixed value given to the secondary view and the
     * showUiBlock log label; a missing or foreign host is logged and ignored.
     */
    public static final void setContentVisible(final PinBaseFragment pinBaseFragment, final boolean b) {
        final FragmentActivity hostActivity = pinBaseFragment.q();
        if (hostActivity instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) hostActivity;
            baseActivity.primaryView().setVisibility(b ? 0 : 8);
            baseActivity.secondaryView().setVisibility(8);
        }
        else if (hostActivity == null) {
            Logger2.error(LogFormatter.format(pinBaseFragment, "showUiBlock", "Invoked"), (Throwable) new IllegalStateException("Unexpected activity class: null"));
        }
        else {
            Logger2.error(LogFormatter.format(pinBaseFragment, "showUiBlock", "Invoked"), (Throwable) new IllegalStateException("Unexpected activity class: " + hostActivity.getClass()));
        }
    }

    /**
     * The host is cast to MainActivity, so any other host throws ClassCastException.
     * navigationState is stored on it before verification starts, and an existing hCaptchaView is
     * reused rather than making a new one through createCaptcha.
     */
    public final void startCaptcha(final functions.l_2 navigationState) {
        final MainActivity mainActivity = (MainActivity) this.V();
        mainActivity.navigationState = navigationState;
        final HCaptchaController hCaptchaView = mainActivity.hCaptchaView;
        kotlin.Unit inst = null;
        if (hCaptchaView != null) {
            this.startHCaptchaVerification(hCaptchaView);
            inst = kotlin.Unit.INSTANCE;
        }
        if (inst == null) {
            this.startHCaptchaVerification(mainActivity.createCaptcha());
        }
    }

    /**
     * A config is built only when none is set, so later calls on the same controller skip the
     * manifest read.
     */
    public final void startHCaptchaVerification(final HCaptchaController hCaptcha) {
        final android.content.Context context = hCaptcha.context;
        // Without a verifier the site key is read from the manifest meta-data first
        if (hCaptcha.getConfig() == null) {
            try {
                // On API 33 and above the flags come from PackageManager.ApplicationInfoFlags.of(128L); older
                // versions pass 128, PackageManager.GET_META_DATA. A missing site-key entry and an
                // unknown package both end in IllegalStateException.
                final String string = (Build.VERSION.SDK_INT >= 33
                        ? context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.ApplicationInfoFlags.of(128L))
                        : context.getPackageManager().getApplicationInfo(context.getPackageName(), 128)).metaData
                        .getString("com.hcaptcha.sdk.site-key");
                if (string == null) {
                    throw new IllegalStateException("Add missing com.hcaptcha.sdk.site-key meta-data to AndroidManifest.xml or call getClient(context, siteKey) method");
                }
                final CaptchaConfigBuilder builder = HCaptchaConfig.builder();
                builder.site = string;
                hCaptcha.setConfig(builder.build());
            }
            catch (final PackageManager.NameNotFoundException ex) {
                throw new IllegalStateException((Throwable) ex);
            }
        }
        G_2.A("HCaptcha.startVerification");
        hCaptcha.verifyWithHCaptcha();
        // The progress view is turned on after verification is started, not before.
        this.showProgressBar(true);
    }
}
