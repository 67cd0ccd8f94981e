package no.ixmevex.mobile.mimebex.ui.fragment.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;

import app.activation.FragmentPinCallback;
import app.focus.PinBaseFragment;
import app.pin.PinChangeState;
import app.pin.ResetPinStateAction;
import app.pin.SettingsChangePinViewModel;
import app.ui.ViewClickListener;
import app.ui.ViewModelInitializer;
import auth.Pin;
import no.ixmevex.mobile.mimebex.R;
import no.ixmevex.mobile.mimebex.databinding.FragmentSettingsChangePinBinding;
import settings.ChangePinStep;

/**
 * Change PIN: asks for the old PIN, the new PIN and its confirmation (FragmentPinCallback kind 3
 * sends each to SettingsChangePinViewModel), and follows the view model's state: a wrong old PIN
 * or a confirmation that does not match is shown and asked again; a changed PIN closes the screen.
 */
public final class SettingsChangePinFragment extends PinBaseFragment {
    public static final KProperty<?>[] delegatedProperties = new KProperty<?>[0];

    /** The PIN being asked for. */
    public ChangePinStep mode = ChangePinStep.NONE;

    public final Lazy<SettingsChangePinViewModel> viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> (SettingsChangePinViewModel) new ViewModelInitializer(this, () -> this, 13).invoke());

    private FragmentSettingsChangePinBinding viewBinding;

    public SettingsChangePinFragment() {
        super(R.layout.fragment_settings_change_pin);
    }

    public final FragmentSettingsChangePinBinding getBinding() {
        if (viewBinding == null) {
            viewBinding = FragmentSettingsChangePinBinding.bind(requireView());
        }
        return viewBinding;
    }

    public final SettingsChangePinViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    /** Shows a step: its title goes to the input title and the PIN field is cleared. */
    public final void setMode(ChangePinStep step) {
        mode = step;
        String key;
        switch (step) {
            case ENTER_NEW_PIN:
                key = "settings_change_pin_enter_new";
                break;
            case CONFIRM_NEW_PIN:
                key = "settings_change_pin_confirm_new";
                break;
            default:
                key = "settings_change_pin_enter_old";
                break;
        }
        String title = getFirebaseString(key);
        getBinding().tvInputTitle.setText(title);
        getBinding().tvInputTitle.announceForAccessibility(title);
        getBinding().pinInput.setContentDescription(title);
        getBinding().pinInput.setText("");
    }

    /** Renders the view model's state. */
    public final void render(PinChangeState state) {
        if (state.isPinChanged) {
            // Once: the states after the change (the busy counter going down) still carry the flag.
            androidx.navigation.NavController nav = NavHostFragment.findNavController(this);
            if (nav.getCurrentDestination() != null && nav.getCurrentDestination().getId() == R.id.settingsChangePinFragment) {
                Toast.makeText(requireContext(), getFirebaseString("settings_change_pin_done"), Toast.LENGTH_SHORT).show();
                nav.popBackStack();
            }
            return;
        }
        boolean wrongOldPin = Pin.INVALID.equals(state.oldPin);
        boolean mismatch = Pin.INVALID.equals(state.confirmPin);
        ChangePinStep next;
        if (Pin.EMPTY.equals(state.oldPin) || wrongOldPin) {
            next = ChangePinStep.ENTER_OLD_PIN;
        } else if (Pin.EMPTY.equals(state.newPin) || mismatch) {
            next = ChangePinStep.ENTER_NEW_PIN;
        } else {
            next = ChangePinStep.CONFIRM_NEW_PIN;
        }
        if (wrongOldPin || mismatch) {
            getBinding().tvError.setText(getFirebaseString(wrongOldPin
                    ? "settings_change_pin_error_wrong_pin" : "settings_change_pin_error_mismatch"));
            getBinding().tvError.setVisibility(View.VISIBLE);
        } else if (next.ordinal() > mode.ordinal()) {
            // The error stays until the user gets past the step it sent them back to.
            getBinding().tvError.setVisibility(View.GONE);
        }
        if (next != mode) {
            setMode(next);
        }
        if (mismatch) {
            // The new PIN is asked for again: its confirmation's mark is cleared with it.
            getViewModel().dispatch(ResetPinStateAction.INSTANCE);
        }
        // The end of a request resets the step it ran for (FragmentPinCallback.onLoadingChanged).
        getBinding().pinInput.setLoading(state.workInProgressCounter > 0);
        if (state.error != null) {
            handleError(state.error, null, null);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().tvTitle.setText(getFirebaseString("settings_change_pin_title"));
        getBinding().tvStatus.setText(getFirebaseString("settings_change_pin_progress"));
        getBinding().tvStatus.setVisibility(View.GONE);
        getBinding().tvError.setVisibility(View.GONE);
        getBinding().btnBack.setOnClickListener(new ViewClickListener(7, this));
        getBinding().btnBack.setContentDescription(getFirebaseString("accessibility_back"));
        getBinding().pinInput.setPinListener(new FragmentPinCallback(this, 3));
        setMode(ChangePinStep.ENTER_OLD_PIN);
        LiveData<Object> state = (LiveData<Object>) getViewModel().state;
        state.observe(getViewLifecycleOwner(), value -> render((PinChangeState) value));
    }

    @Override
    public void onDestroyView() {
        hideKeyboard();
        super.onDestroyView();
        viewBinding = null;
    }
}
