/*
 * Handles the one-time code step of activation. R sets the texts, hides the error text, wires the
 * back, resend and call buttons and the code-entered listener, and observes the view model state.
 * N restarts ActivationOtpCollector on the code input and sends ChangePinEvent, while F sends
 * system back presses to the view model as Retry. DATE_FORMAT, timerJob, the three flags and the
 * lazy label, colour and biometry checker are public, and none of the methods here reads them; the
 * listener, observer and collector classes are all handed this fragment.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.activation;

import A5.p_2;
import A5.w_2;

import N3.G_2;

import app.activation.ActivationOtpCallback;
import activation.ActivationOtpCollector;
import app.activation.ActivationOtpObserver;
import app.activation.ActivationViewBinder;
import app.activation.OtpClickListener;
import app.activation.OtpLabelProvider;

import adapter.FunctionAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleCoroutineScope;

import androidx.activity.ComponentActivity;

import app.focus.PinBaseFragment;

import app.biometric.OwnerBoundLazy;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

import databinding.FragmentActivationOtpBinding;

import app.viewmodel.ChangePinEvent;

import androidx.lifecycle.LifecycleOwner;

import init.LazyBindingInit;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;

import app.activation2.ActivationViewModel;

import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexOTPInput;

import u2.a_2;

import util.FragmentExtensions;

import viewmodel.FragmentViewModelInitializer;

import w2.f_2;

public final class ActivationOtpFragment extends PinBaseFragment {
    public static final KProperty[] $$delegatedProperties;
    /**
     * The pattern "m:ss" prints minutes without padding and seconds as two digits, so one minute
     * thirty reads 1:30. Locale.ENGLISH keeps the digits ASCII.
     */
    public static final SimpleDateFormat DATE_FORMAT;
    public final OwnerBoundLazy binding$delegate;
    public boolean callConfirmed;
    public final Lazy highlightColor;
    public final Lazy biometryChecker;
    public Job timerJob;
    private Job otpCollectorJob;
    public final Lazy resendLabel$delegate;
    public boolean smsConfirmed;
    public boolean codeSent;
    public final Lazy viewModel$delegate;

    static {
        p_2 propertyReference = new p_2(ActivationOtpFragment.class, "getBinding()Lno/ixmevex/mobile/mimebex/databinding/FragmentActivationOtpBinding;");
        w_2.a.getClass();
        $$delegatedProperties = new KProperty[]{propertyReference};
        DATE_FORMAT = new SimpleDateFormat("m:ss", Locale.ENGLISH);
    }

    public ActivationOtpFragment() {
        super(2131558460);
        // OtpLabelProvider is used three times here: index 0 goes to the view model initializer,
        // index 1 backs highlightColor and index 2 backs resendLabel$delegate.
        OtpLabelProvider ownerProducer = new OtpLabelProvider(this, 0);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        this.viewModel$delegate = f_2.D(lazyThreadSafetyMode, new FragmentViewModelInitializer(this, ownerProducer, 3));
        this.resendLabel$delegate = f_2.D(lazyThreadSafetyMode, new OtpLabelProvider(this, 2));
        this.highlightColor = f_2.D(lazyThreadSafetyMode, new OtpLabelProvider(this, 1));
        // This is the only SYNCHRONIZED lazy in the class; it uses LazyBindingInit variant 13,
        // while ActivationBiometry uses 12.
        this.biometryChecker = f_2.D(LazyThreadSafetyMode.SYNCHRONIZED, new LazyBindingInit(this, 13));
        this.binding$delegate = FragmentExtensions.binding(this, ActivationViewBinder.OTP);
    }

    public final ActivationViewModel getViewModel() {
        return (ActivationViewModel) this.viewModel$delegate.getValue();
    }

    public final FragmentActivationOtpBinding getBinding() {
        return (FragmentActivationOtpBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final void F(Bundle bundle) {
        super.F(bundle);
        ComponentActivity activity = V();
        // The callback is created enabled, so while this fragment is at least STARTED it consumes
        // system back instead of popping the screen.
        androidx.activity.OnBackPressedCallback callback = new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Unlike the other calls in this file, this one goes through onAction rather than
                // sendEvent.
                getViewModel().onAction(app.activation2.Retry.INSTANCE);
            }
        };
        activity.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final void N() {
        super.N();
        MimeBexOTPInput mimeBexOTPInput = getBinding().otpFragmentActivationOtp;
        G_2.n("otpFragmentActivationOtp", mimeBexOTPInput);
        LifecycleCoroutineScope lifecycleScope = a_2.j(w());
        // Each call replaces the previous collector for the code input in lifecycleScope
        if (this.otpCollectorJob != null) {
            this.otpCollectorJob.cancel((CancellationException) null);
        }
        // Keeping the returned job is what allows the cancel above to find it on the next N.
        // cancel(null) uses the default cause.
        this.otpCollectorJob = G_2.W(lifecycleScope, null, null, new ActivationOtpCollector(mimeBexOTPInput, null, this), 3);
        // Sent after the collector is restarted, on every N.
        getViewModel().sendEvent(ChangePinEvent.INSTANCE);
    }

    @Override
    public final void R(View view, Bundle bundle) {
        G_2.o("view", view);
        super.R(view, bundle);
        getBinding().titleText.setText(getFirebaseString("activation_code_title"));
        getBinding().messageText.setText(getFirebaseString("activation_code_message"));
        getBinding().errorText.setText(getFirebaseString("activation_code_error"));
        // 4 is View.INVISIBLE, so the hidden error text keeps its space and showing it later does
        // not shift the layout.
        getBinding().errorText.setVisibility(4);
        getBinding().resendButton.setText(getFirebaseString("activation_code_resend_sms"));
        getBinding().callButton.setText(getFirebaseString("activation_code_call_me"));
        getBinding().backButton.setContentDescription(getFirebaseString("accessibility_back"));
        // The back, resend and call buttons use OtpClickListener 0, 1 and 2. This back button is
        // separate from the system back callback registered in F.
        getBinding().backButton.setOnClickListener(new OtpClickListener(this, 0));
        getBinding().resendButton.setOnClickListener(new OtpClickListener(this, 1));
        getBinding().callButton.setOnClickListener(new OtpClickListener(this, 2));
        getBinding().otpFragmentActivationOtp.setContentDescription(getFirebaseString("activation_code_title"));
        // The input notifies ActivationOtpCallback when a code is entered.
        getBinding().otpFragmentActivationOtp.setOnOTPEnteredListener(new ActivationOtpCallback(this));
        LiveData state = getViewModel().state;
        LifecycleOwner owner = w();
        ActivationOtpObserver observer = new ActivationOtpObserver(this, 1);
        // The observer is ActivationOtpObserver variant 1, wrapped in FunctionAdapter variant 2
        // and bound to the owner from w().
        state.observe(owner, new FunctionAdapter(2, observer));
    }

    public final void setTimerVisible(boolean visible) {
        // true gives 0 (VISIBLE); false gives 4 (INVISIBLE) rather than GONE, so the timer's space
        // stays reserved.
        getBinding().timer.setVisibility(visible ? 0 : 4);
    }

    @Override
    public final boolean isLockEnabled() {
        return false;
    }
}
