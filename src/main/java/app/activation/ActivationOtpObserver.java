package app.activation;

import android.animation.ValueAnimator;
import android.content.pm.ShortcutManager;
import android.view.animation.CycleInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.h1_2;

import auth.OtpCheckResult;
import auth.OtpToken;
import app.focus.PinBaseFragment;
import common.CommonHelpers;
import directions.OtpDirections;
import functions.Transformer;
import handlers.BiometryChecker;
import lambdas.LambdaBase;
import kotlin.Lazy;
import kotlin.Unit;
import lifecycle.LifecycleScopes;
import lists.ListFactory;
import logging.LogFormatter;
import navigation.NavigationExtensions;
import otp.OtpDestination;
import otp.OtpState;
import otp.TokenReceivedEvent;
import otpinput.ShakeEndListener;
import otpinput.ShakeUpdateListener;
import kotlin.reflect.KProperty;
import runtime.CancellableJob;
import logging.Logger2;
import util.KotlinRuntime;

import no.ixmevex.mobile.mimebex.domain.model.SmsSendFailed;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationOtpFragment;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexOTPInput;

/**
 * Serves two observers, picked by caseIndex: 0 forwards a received OTP token to the view model,
 * and any other value renders an OtpState.
 */
public final class ActivationOtpObserver extends LambdaBase implements Transformer {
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
                OtpToken token = (OtpToken) obj;
                KProperty[] properties = ActivationOtpFragment.$$delegatedProperties;
                fragment.getViewModel().onEvent(new TokenReceivedEvent(token));
                return unit;
            }
            default: {
                OtpState state = (OtpState) obj;
                Logger2.log(LogFormatter.format(fragment, "StateLiveData", state.toString()));
                // The timer shows only while seconds remain, so zero or a negative count hides it.
                boolean timerRunning = state.timerSeconds > 0;
                KProperty[] properties = ActivationOtpFragment.$$delegatedProperties;
                fragment.setTimerVisible(timerRunning);
                fragment.getBinding().phoneNumber.setText(state.phone.formatted);
                boolean wasCodeSent = fragment.codeSent;
                boolean callAvailable = state.callAvailable;
                boolean codeSent = state.codeSent;
                // Comparing with the fragment's copy makes the resend timer start once per
                // transition, not on every state that still has codeSent true.
                if (wasCodeSent != codeSent) {
                    fragment.codeSent = codeSent;
                    if (codeSent) {
                        // Any running job is cancelled before a new launch, so two timers never
                        // tick at once.
                        CancellableJob job = fragment.timerJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        fragment.timerJob = KotlinRuntime.launch(LifecycleScopes.scopeOf(fragment.getViewLifecycleOwner()), null, null, new ResendTimerTask(fragment, state, null), 3);
                    }
                    // This runs on any codeSent change, including back to false. With calls
                    // unavailable, the send-failed dialog opens and the call button is set GONE
                    // (8), freeing its space.
                    if (!callAvailable) {
                        PinBaseFragment.handleError$default(fragment, SmsSendFailed.INSTANCE, null, null, 6);
                        fragment.getBinding().callButton.setVisibility(8);
                    }
                }
                // Shake the input to signal a rejected code
                if (KotlinRuntime.areEqual(state.checkResult, OtpCheckResult.INVALID)) {
                    MimeBexOTPInput otpInput = fragment.getBinding().otpInput;
                    // The value runs from 0 to 10, and the 3-cycle interpolator swings it back and
                    // forth three times. The update and end listeners apply it to the input.
                    ValueAnimator animator = ValueAnimator.ofInt(0, 10);
                    animator.setInterpolator(new CycleInterpolator(3.0F));
                    animator.addListener(new ShakeEndListener(otpInput, 0));
                    animator.addUpdateListener(new ShakeUpdateListener(otpInput, 0));
                    animator.start();
                }
                boolean wasSmsConfirmed = fragment.smsConfirmed;
                Lazy highlightColor = fragment.highlightColor;
                boolean smsConfirmed = state.smsConfirmed;
                // Only the edge to true changes the UI. A flip back to false only records the
                // value and leaves the confirmation as it is.
                if (wasSmsConfirmed != smsConfirmed) {
                    fragment.smsConfirmed = smsConfirmed;
                    if (smsConfirmed) {
                        CancellableJob job = fragment.timerJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        fragment.timerJob = null;
                        // 4 is INVISIBLE: these controls vanish but keep their place in the
                        // layout.
                        fragment.getBinding().timer.setVisibility(4);
                        fragment.getBinding().callButton.setVisibility(4);
                        fragment.getBinding().resendButton.setVisibility(4);
                        String message = fragment.getFirebaseString("activation_code_sms_message");
                        AppCompatTextView confirmation = fragment.getBinding().confirmation;
                        String text = h1_2.u(message, "  \u2713");
                        // The start offset message.length() points just past the message, at the
                        // appended check mark.
                        confirmation.setText(fragment.highlightText(message.length(), ((Number) highlightColor.getValue()).intValue(), text));
                        confirmation.setVisibility(0);
                        // Screen readers hear the message without the check mark.
                        confirmation.announceForAccessibility(message);
                        KotlinRuntime.launch(LifecycleScopes.scopeOf(fragment.getViewLifecycleOwner()), null, null, new SmsConfirmedTask(fragment, null), 3);
                    }
                }
                boolean wasCallConfirmed = fragment.callConfirmed;
                boolean callConfirmed = state.callConfirmed;
                // Only the edge to true is handled and recorded. callConfirmed returns to false
                // only through the PHONE and PIN branches below.
                if (wasCallConfirmed != callConfirmed && callConfirmed) {
                    fragment.callConfirmed = true;
                    CancellableJob job = fragment.timerJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    fragment.timerJob = null;
                    fragment.getBinding().timer.setVisibility(4);
                    // The call button stays visible only when calls are available, otherwise it is
                    // GONE.
                    fragment.getBinding().callButton.setVisibility(callAvailable ? 0 : 8);
                    fragment.getBinding().resendButton.setVisibility(4);
                    String message = fragment.getFirebaseString("activation_code_call_message");
                    AppCompatTextView confirmation = fragment.getBinding().confirmation;
                    String text = h1_2.u(message, "  \u2713");
                    confirmation.setText(fragment.highlightText(message.length(), ((Number) highlightColor.getValue()).intValue(), text));
                    confirmation.setVisibility(0);
                    confirmation.announceForAccessibility(message);
                    // The resend button is disabled as well as hidden, unlike the SMS branch.
                    fragment.getBinding().resendButton.setEnabled(false);
                }
                OtpDestination phoneDestination = OtpDestination.PHONE;
                OtpDestination destination = state.destination;
                // Going back to phone entry clears the edge-tracking flags and the input, so on a
                // later visit the next state is seen as fresh transitions.
                if (destination == phoneDestination) {
                    CancellableJob job = fragment.timerJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    fragment.timerJob = null;
                    fragment.codeSent = false;
                    fragment.smsConfirmed = false;
                    fragment.callConfirmed = false;
                    fragment.getBinding().otpInput.setText("");
                    NavigationExtensions.navigateBackTo(fragment.getNavController(), 2131361887);
                }
                // This does the same reset as PHONE and also restores the controls to their
                // starting visibility before leaving, since this view can be shown again.
                if (destination == OtpDestination.PIN) {
                    CancellableJob job = fragment.timerJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    fragment.timerJob = null;
                    fragment.codeSent = false;
                    fragment.smsConfirmed = false;
                    fragment.callConfirmed = false;
                    fragment.getBinding().otpInput.setText("");
                    fragment.getBinding().timer.setVisibility(4);
                    fragment.getBinding().callButton.setVisibility(0);
                    fragment.getBinding().resendButton.setVisibility(0);
                    fragment.getBinding().confirmation.setVisibility(4);
                    CommonHelpers.navigateFrom(2131361847, fragment.getNavController(), 2131361887);
                }
                if (destination == OtpDestination.BIOMETRY) {
                    // Reaching the biometry step enables the get-new-code shortcut.
                    Object systemService = fragment.requireContext().getApplicationContext().getSystemService(ShortcutManager.class);
                    ((ShortcutManager) systemService)
                            .enableShortcuts(ListFactory.listOf("no.ixmevex.mobile.mimebex.shortcut_id.GET_NEW_CODE"));
                    // The navigation target depends on whether biometry is available.
                    if (((BiometryChecker) fragment.biometryChecker.getValue()).isAvailable()) {
                        CommonHelpers.navigateFrom(2131361846, fragment.getNavController(), 2131361887);
                    } else {
                        NavigationExtensions.navigate(fragment.getNavController(), 2131361887, OtpDirections.toBiometry());
                    }
                }
                // Runs on every emission, after any navigation above.
                PinBaseFragment.handleError$default(fragment, state.dialog, null, null, 6);
                return unit;
            }
        }
    }
}
