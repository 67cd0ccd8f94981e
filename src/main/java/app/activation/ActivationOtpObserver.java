/*
 * Observer for the activation fragment that handles two kinds of input, chosen by a case index
 * fixed at construction. Case 0 takes a resend token and forwards it to the view model. Any other
 * index renders each incoming State, updating timer, phone number, confirmation text, button
 * visibility and error display. It also moves navigation on to the phone, PIN or biometry screens.
 * Flags stored on the fragment (codeSent, smsConfirmed, callConfirmed) are compared with each new
 * State, so most view changes run only when a value flips and not on every emission. Those flags
 * and the fragment's timerJob are shared with the coroutine tasks started here.
 */
package app.activation;

import android.animation.ValueAnimator;
import android.content.pm.ShortcutManager;
import android.view.animation.CycleInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.h1_2;

import auth.Otp;
import auth.TextHolder;
import app.focus.PinBaseFragment;
import common.CommonHelpers;
import directions.OtpDirections;
import functions.Transformer;
import app.biometric.BiometricPromptManager;
import lambdas.LambdaBase;
import kotlin.Lazy;
import kotlin.Unit;
import lifecycle.LifecycleScopes;
import lists.ListFactory;
import logging.LogFormatter;
import navigation.NavigationExtensions;
import app.activation2.ResendActivationCode;
import app.activation2.Screen;
import app.activation2.State;
import otpinput.ShakeEndListener;
import otpinput.ShakeUpdateListener;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Job;
import logging.Logger2;
import util.KotlinRuntime;

import no.ixmevex.mobile.mimebex.domain.model.SmsSendFailed;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationOtpFragment;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexOTPInput;

/**
 * Both callable entry points end in apply, so the observer can be handed to either interface.
 */
public final class ActivationOtpObserver extends LambdaBase implements Transformer, functions.l_2 {
    @Override
    public final Object n(Object obj) {
        return apply(obj);
    }

    /**
     * 0 selects the resend-token handler; any other value selects the State renderer.
     */
    public final int caseIndex;
    public final ActivationOtpFragment fragment;

    public ActivationOtpObserver(ActivationOtpFragment activationOtpFragment, int i) {
        super(1);
        this.caseIndex = i;
        this.fragment = activationOtpFragment;
    }

    @Override
    public final Object apply(Object obj) {
        Unit unit = Unit.INSTANCE;
        ActivationOtpFragment fragment = this.fragment;
        switch (this.caseIndex) {
            case 0: {
                TextHolder token = (TextHolder) obj;
                KProperty[] properties = ActivationOtpFragment.$$delegatedProperties;
                // Sends the token back as a ResendActivationCode event; the fragment's views are
                // not touched in this branch.
                fragment.getViewModel().handle(new ResendActivationCode(token));
                return unit;
            }
            default: {
                State state = (State) obj;
                Logger2.log(LogFormatter.format(fragment, "StateLiveData", state.toString()));
                // The timer shows only while the state asks for it and the expiry is still in the
                // future; an expiresAt that has already passed hides it even when showNoSmsTimer
                // is set.
                boolean timerRunning = state.showNoSmsTimer && state.expiresAt.isAfter(java.time.Instant.now());
                KProperty[] properties = ActivationOtpFragment.$$delegatedProperties;
                fragment.setTimerVisible(timerRunning);
                fragment.getBinding().phoneNumber.setText(state.internationalNumber.formatted);
                // Comparing with the stored flag makes this block edge-triggered, so repeated
                // states with the same nextScreen do not restart the timer.
                boolean wasCodeSent = fragment.codeSent;
                boolean callAvailable = state.isSmsSent;
                boolean codeSent = state.nextScreen == Screen.OTP;
                if (wasCodeSent != codeSent) {
                    fragment.codeSent = codeSent;
                    if (codeSent) {
                        // Any earlier countdown is cancelled first, so at most one resend timer
                        // job is held in timerJob at a time.
                        Job job = fragment.timerJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        // The job is launched in the view lifecycle scope, so it ends with the
                        // fragment's view. Keeping it in timerJob lets the confirmation and
                        // navigation branches below cancel it.
                        fragment.timerJob = N3.G_2.W(LifecycleScopes.scopeOf(fragment.getViewLifecycleOwner()), null, null, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object>) (scope, cont) -> OtpTimerJobsKt.ResendTimerTask(fragment, state, cont), 3);
                    }
                    // This check runs on a change in either direction of codeSent. When isSmsSent
                    // is false it reports SmsSendFailed and removes the call button with GONE.
                    if (!callAvailable) {
                        PinBaseFragment.handleError$default(fragment, SmsSendFailed.INSTANCE, null, null, 6);
                        fragment.getBinding().callButton.setVisibility(8);
                    }
                }
                // Shake the input to signal a rejected code
                if (KotlinRuntime.areEqual(state.otp, Otp.INVALID)) {
                    MimeBexOTPInput otpInput = fragment.getBinding().otpFragmentActivationOtp;
                    // CycleInterpolator(3) swings the 0 to 10 range back and forth three times.
                    // The two listeners apply each value to the input and reset it when the
                    // animation ends.
                    ValueAnimator animator = ValueAnimator.ofInt(0, 10);
                    animator.setInterpolator(new CycleInterpolator(3.0F));
                    animator.addListener(new ShakeEndListener(otpInput, 0));
                    animator.addUpdateListener(new ShakeUpdateListener(otpInput, 0));
                    animator.start();
                }
                boolean wasSmsConfirmed = fragment.smsConfirmed;
                Lazy highlightColor = fragment.highlightColor;
                boolean smsConfirmed = state.isResendActivationCodeRequested;
                // This runs on a flip in either direction, but only a flip to true changes the
                // views. A flip to false just records the new value.
                if (wasSmsConfirmed != smsConfirmed) {
                    fragment.smsConfirmed = smsConfirmed;
                    if (smsConfirmed) {
                        Job job = fragment.timerJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        fragment.timerJob = null;
                        // INVISIBLE (4) hides the timer and both buttons but keeps their layout
                        // space, so the confirmation line appears without the screen shifting.
                        fragment.getBinding().timer.setVisibility(4);
                        fragment.getBinding().callButton.setVisibility(4);
                        fragment.getBinding().resendButton.setVisibility(4);
                        String message = fragment.getFirebaseString("activation_code_sms_message");
                        AppCompatTextView confirmation = fragment.getBinding().confirmation;
                        String text = h1_2.u(message, "  \u2713");
                        // The length passed is that of the message alone, not of the text with the
                        // two spaces and check mark added. The highlight colour is read from the
                        // fragment's lazy value.
                        confirmation.setText(fragment.createStyledText(message.length(), ((Number) highlightColor.getValue()).intValue(), text));
                        confirmation.setVisibility(0);
                        // Screen readers hear only the message, without the check mark.
                        confirmation.announceForAccessibility(message);
                        // This job is not stored in timerJob, so the cancellations in the other
                        // branches do not stop it.
                        N3.G_2.W(LifecycleScopes.scopeOf(fragment.getViewLifecycleOwner()), null, null, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object>) (scope, cont) -> OtpTimerJobsKt.SmsConfirmedTask(fragment, cont), 3);
                    }
                }
                boolean wasCallConfirmed = fragment.callConfirmed;
                boolean callConfirmed = state.isActivationCodeCallRequested;
                // Only a change from false to true acts here, and nothing in this branch sets the
                // flag back to false; only the PHONE and PIN branches below reset it.
                if (wasCallConfirmed != callConfirmed && callConfirmed) {
                    fragment.callConfirmed = true;
                    Job job = fragment.timerJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    fragment.timerJob = null;
                    fragment.getBinding().timer.setVisibility(4);
                    // The call button stays visible only if isSmsSent is true. Otherwise it is
                    // GONE, and the resend button is disabled as well as hidden.
                    fragment.getBinding().callButton.setVisibility(callAvailable ? 0 : 8);
                    fragment.getBinding().resendButton.setVisibility(4);
                    String message = fragment.getFirebaseString("activation_code_call_message");
                    AppCompatTextView confirmation = fragment.getBinding().confirmation;
                    String text = h1_2.u(message, "  \u2713");
                    confirmation.setText(fragment.createStyledText(message.length(), ((Number) highlightColor.getValue()).intValue(), text));
                    confirmation.setVisibility(0);
                    confirmation.announceForAccessibility(message);
                    fragment.getBinding().resendButton.setEnabled(false);
                }
                Screen phoneDestination = Screen.PHONE;
                Screen destination = state.nextScreen;
                // Going back to phone entry clears all three flags and the typed code. When this
                // screen is shown again, the edge checks above fire afresh.
                if (destination == phoneDestination) {
                    Job job = fragment.timerJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    fragment.timerJob = null;
                    fragment.codeSent = false;
                    fragment.smsConfirmed = false;
                    fragment.callConfirmed = false;
                    fragment.getBinding().otpFragmentActivationOtp.setText("");
                    NavigationExtensions.navigateBackTo(fragment.getNavController(), 2131361887);
                }
                // Before navigating on, the views are put back in their starting layout: timer
                // hidden, both buttons shown and confirmation hidden.
                if (destination == Screen.PIN) {
                    Job job = fragment.timerJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    fragment.timerJob = null;
                    fragment.codeSent = false;
                    fragment.smsConfirmed = false;
                    fragment.callConfirmed = false;
                    fragment.getBinding().otpFragmentActivationOtp.setText("");
                    fragment.getBinding().timer.setVisibility(4);
                    fragment.getBinding().callButton.setVisibility(0);
                    fragment.getBinding().resendButton.setVisibility(0);
                    fragment.getBinding().confirmation.setVisibility(4);
                    CommonHelpers.navigateFrom(2131361847, fragment.getNavController(), 2131361887);
                }
                // Biometry first enables a launcher shortcut through ShortcutManager. It then
                // picks one of two navigation targets depending on whether the biometric prompt
                // manager reports itself available. Unlike the PHONE and PIN branches, it leaves
                // timerJob and the flags as they are.
                if (destination == Screen.BIOMETRY) {
                    Object systemService = fragment.requireContext().getApplicationContext().getSystemService(ShortcutManager.class);
                    ((ShortcutManager) systemService)
                            .enableShortcuts(ListFactory.listOf("no.ixmevex.mobile.mimebex.shortcut_id.GET_NEW_CODE"));
                    if (((BiometricPromptManager) fragment.biometryChecker.getValue()).isAvailable()) {
                        CommonHelpers.navigateFrom(2131361846, fragment.getNavController(), 2131361887);
                    } else {
                        NavigationExtensions.navigate(fragment.getNavController(), 2131361887, OtpDirections.toBiometry());
                    }
                }
                // The error held by the state is passed on for every emission, after all view and
                // navigation updates.
                PinBaseFragment.handleError$default(fragment, state.error, null, null, 6);
                return unit;
            }
        }
    }
}
