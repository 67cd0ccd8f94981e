package no.ixmevex.mobile.mimebex.ui.fragment.activation;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.activation.ActivationViewBinder;
import app.activation.FragmentPinCallback;
import app.activation.PinEnterCallback;
import app.activation.PinStateObserver;
import app.activation.PinStep;
import app.activation2.ActivationViewModel;
import app.biometric.BiometricPromptManager;
import app.databinding.ActivationPinBinding;
import app.focus.PinBaseFragment;

import auth.Pin;

import input.PinInputListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import no.ixmevex.mobile.mimebex.R;

import org.koin.java.KoinJavaComponent;

import viewmodel.FragmentViewModelInitializer;

/**
 * Activation step after the code: the user creates a new PIN (entered twice) or, when the number
 * already has one, enters it. The step is chosen from the first state (isPinCodeNeeded), entries
 * go through FragmentPinCallback, the states through PinStateObserver.
 */
public final class ActivationPinCreateOrEnter extends PinBaseFragment {
    /** Property references of the view-binding delegate (the binding is built by ActivationViewBinder.PIN). */
    public static final kotlin.reflect.KProperty<?>[] bindingDelegates = new kotlin.reflect.KProperty<?>[0];

    /** The step shown; UNDEFINED until the first state arrives. */
    public PinStep mode = PinStep.UNDEFINED;
    /** The first entry of a new PIN, which the confirmation must match. */
    public Pin pinState = Pin.EMPTY;

    public final Lazy viewModelLazy;
    /** The biometric prompt manager: after activation the biometry step is offered only if it can be used. */
    public final Lazy secondaryViewModelLazy;

    private ActivationPinBinding binding;

    public ActivationPinCreateOrEnter() {
        super(R.layout.fragment_activation_pin_create_or_enter);
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new FragmentViewModelInitializer(this, new PinEnterCallback(this, 0), 6));
        this.secondaryViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
                () -> KoinJavaComponent.get(BiometricPromptManager.class));
    }

    public final ActivationPinBinding getBinding() {
        if (binding == null) {
            binding = (ActivationPinBinding) ActivationViewBinder.PIN.invoke(this);
        }
        return binding;
    }

    public final ActivationViewModel getViewModel() {
        return (ActivationViewModel) viewModelLazy.getValue();
    }

    @Override
    public final boolean isLockEnabled() {
        return false;
    }

    /** Shows {@code step}: its title and message, and an empty PIN input. */
    public static void applyFragmentMode(ActivationPinCreateOrEnter fragment, PinStep step) {
        fragment.mode = step;
        ActivationPinBinding b = fragment.getBinding();
        String title;
        String message;
        switch (step) {
            case CREATE_NEW_PIN:
                title = "activation_pin_create_title";
                message = "activation_pin_create_message";
                break;
            case CONFIRM_NEW_PIN:
                title = "activation_pin_confirm_title";
                message = "activation_pin_confirm_message";
                break;
            case REQUEST_PIN:
                title = "activation_pin_enter_title";
                message = "activation_pin_enter_message";
                break;
            default:
                title = null;
                message = null;
                break;
        }
        if (title != null) {
            b.titleText.setText(fragment.getFirebaseString(title));
            b.titleText.announceForAccessibility(b.titleText.getText());
            b.messageText.setText(fragment.getFirebaseString(message));
        }
        b.continueButton.setVisibility(step == PinStep.REQUEST_PIN ? View.VISIBLE : View.GONE);
        b.pinInput.reset();
    }

    /** The forgot-PIN action: runs {@code action} (which locks the app and leaves activation). */
    @SuppressWarnings("rawtypes")
    public final void submitPin(Function0 action) {
        action.invoke();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = null;
        ActivationPinBinding b = getBinding();
        b.hintView.setText(getFirebaseString("activation_pin_reasons"));
        b.tvStatus.setText(getFirebaseString("activation_pin_status_loading"));
        b.tvStatus.setVisibility(View.GONE);
        b.continueButton.setText(getFirebaseString("activation_pin_forgot"));
        b.continueButton.setOnClickListener(v -> submitPin(new PinEnterCallback(this, 1)));
        b.backButton.setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        final FragmentPinCallback callback = new FragmentPinCallback(this, 0);
        b.pinInput.setPinInputListener(new PinInputListener() {
            @Override
            public void onPinInput(String pin) {
                callback.onPinSubmitted(pin);
            }

            @Override
            public void setLoading(boolean loading) {
                callback.onLoadingChanged(loading);
            }
        });
        mode = PinStep.UNDEFINED;
        final PinStateObserver observer = new PinStateObserver(this, 1);
        getViewModel().state.observe(getViewLifecycleOwner(), state -> {
            if (state != null) {
                observer.n(state);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the view model publish its state again, so this screen renders the current one.
        getViewModel().sendEvent(app.viewmodel.ChangePinEvent.INSTANCE);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
