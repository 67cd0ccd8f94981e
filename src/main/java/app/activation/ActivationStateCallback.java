/*
 * Callback for the phone-activation screen whose job is picked by the integer given at
 * construction. Kind 0 takes a captcha token, formats the entered number two ways, logs an
 * analytics event and asks the view model for an activation code. Kind 1 reacts to errors, and any
 * other kind renders a new State from the view model. The render branch builds a kind 1 instance
 * and passes it to handleError, so errors carried by a state flow back into this same class.
 */
package app.activation;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.focus.PinBaseFragment;
import app.coroutine.CoroutineErrorHandler;
import kotlin.Unit;
import logging.Logger2;
import functions.Transformer;
import app.util.Lambda;
import lifecycle.LifecycleScopes;
import logging.LogFormatter;
import auth.InternationalNumber;
import auth.TextHolder;
import navigation.Navigation;
import no.ixmevex.mobile.mimebex.domain.model.CapchaError;
import no.ixmevex.mobile.mimebex.domain.model.UnsupportedVersionError;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPhoneFragment;
import phone.ParsedNumber;
import kotlin.reflect.KProperty;
import runtime.Intrinsics;
import app.ui.UpdateActivity;
import app.ui.AppUpdateCheckJobKt;
import app.activation2.Screen;
import app.activation2.State;
import app.activation2.ActivationViewModel;
import app.activation2.RequestActivationCode;

public final class ActivationStateCallback extends Lambda implements Transformer, functions.l_2 {
    @Override
    public final Object n(Object obj) {
        return apply(obj);
    }

    public final ActivationPhoneFragment fragment;
    public final int kind;

    public ActivationStateCallback(ActivationPhoneFragment activationPhoneFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = activationPhoneFragment;
    }

    @Override
    public final Object apply(Object obj) {
        // Every branch returns this Unit value.
        Unit a = Unit.INSTANCE;
        int i = this.kind;
        ActivationPhoneFragment activationPhoneFragment = this.fragment;
        switch (i) {
            case 0:
                TextHolder token = (TextHolder) obj;
                Intrinsics.o("token", token);
                PhoneNumberState state = activationPhoneFragment.phoneState;
                // Parsing uses the region stored in the fragment's PhoneNumberState, so the digits
                // are read as a national number of that region. The two format calls give the two
                // strings InternationalNumber is built from.
                ParsedNumber parsedNumber = state.getPhoneUtil().parse(state.nationalNumber.value, state.region.code);
                String s = state.getPhoneUtil().format(parsedNumber, 1);
                String s1 = state.getPhoneUtil().format(parsedNumber, 2);
                Intrinsics.l(s);
                Intrinsics.l(s1);
                InternationalNumber internationalNumber = new InternationalNumber(s, s1);
                FirebaseAnalytics analytics = activationPhoneFragment.getAnalytics();
                Intrinsics.o("firebaseAnalytics", analytics);
                // The event is logged with no parameters, before the request reaches the view
                // model.
                analytics.logEvent("bp_activation_start", null);
                ((ActivationViewModel) activationPhoneFragment.viewModel$delegate.getValue()).handle(new RequestActivationCode(internationalNumber, token));
                return a;
            case 1:
                Throwable throwable = (Throwable) obj;
                Intrinsics.o("it", throwable);
                // The two checks are independent. An UnsupportedVersionError starts an
                // update-check coroutine in the host activity's lifecycle scope, a CapchaError
                // closes every activity in the task, and any other error is ignored here.
                if (throwable instanceof UnsupportedVersionError) {
                    // The cast requires the host activity to be an UpdateActivity; any other host
                    // throws ClassCastException.
                    UpdateActivity activity = (UpdateActivity) activationPhoneFragment.requireActivity();
                    Intrinsics.W(LifecycleScopes.scopeOf(activity), new CoroutineErrorHandler(activity), null, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object>) (scope, cont) -> AppUpdateCheckJobKt.AppUpdateCheckJob(scope, activity, true, cont), 2);
                }
                if (throwable instanceof CapchaError) {
                    activationPhoneFragment.requireActivity().finishAffinity();
                }
                return a;
            default:
                State activationState = (State) obj;
                Logger2.log(LogFormatter.format(activationPhoneFragment, "StateLiveData", activationState.toString()));
                int j = activationState.workInProgressCounter;
                // A positive counter means work is pending, so the progress bar shows. For a
                // counter of 2 it shows and the button below is disabled.
                boolean z = j > 0;
                KProperty[] properties = ActivationPhoneFragment.$$delegatedProperties;
                activationPhoneFragment.showProgressBar(z);
                // The button is enabled only when the number is complete and the counter is
                // exactly zero.
                activationPhoneFragment.getBinding().getCodeButton.setEnabled(activationPhoneFragment.phoneState.isComplete && j == 0);
                activationPhoneFragment.refreshUi();
                Screen screen = Screen.OTP;
                // Navigates to the code-entry destination only when the state asks for the OTP
                // screen.
                if (activationState.nextScreen == screen) {
                    Navigation.navigate(2131361849, activationPhoneFragment.getNavController(), 2131361889);
                }
                ActivationStateCallback callback = new ActivationStateCallback(activationPhoneFragment, 1);
                // The state's error is passed on each render, together with the kind 1 callback
                // that decides what to do with it.
                PinBaseFragment.handleError$default(activationPhoneFragment, activationState.error, null, callback, 2);
                return a;
        }
    }
}
