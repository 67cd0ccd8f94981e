package no.ixmevex.mobile.mimebex.ui.fragment.lockcode;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KProperty;

import app.activation.FragmentPinCallback;
import app.focus.PinBaseFragment;
import app.lockcode.LockCodeBindingFactory;
import app.lockcode.LockCodeRequestFragmentArgs;
import app.preferences2.SettingsStore;
import app.ui.ViewClickListener;
import databinding.LockCodeRequestBinding;
import no.ixmevex.mobile.mimebex.R;
import state.AppLockState;
import androidx.lifecycle.LiveData;
import app.viewmodel.lockcode.LockCodeState;
import app.viewmodel.lockcode.LockCodeViewModel;
import navigation.Messages;

/**
 * Asks for the lock code: when the app is opened while locked, or (disableLockCode) before the
 * lock code is turned off in the settings. A right code unlocks; "forgot" offers to reset the app.
 */
public final class LockCodeRequestFragment extends PinBaseFragment {
    public static final KProperty<?>[] delegatedProperties = new KProperty<?>[0];

    public final NavArgsLazy<LockCodeRequestFragmentArgs> navArgs = new NavArgsLazy<>(
            JvmClassMappingKt.getKotlinClass(LockCodeRequestFragmentArgs.class),
            () -> {
                Bundle arguments = getArguments();
                return arguments != null ? arguments : new Bundle();
            });

    private LockCodeRequestBinding viewBinding;

    public LockCodeRequestFragment() {
        super(R.layout.fragment_lock_code_request);
    }

    public final LockCodeRequestBinding getBinding() {
        if (viewBinding == null) {
            viewBinding = (LockCodeRequestBinding) LockCodeBindingFactory.REQUEST_BINDER.n(this);
        }
        return viewBinding;
    }

    /** The bcrypt hash of the lock code kept in the settings ("" when none is set). */
    public final String storedLockCodeHash() {
        SettingsStore settings = (SettingsStore) getUserSession();
        Object hash = settings.lockCodeHash.getValue(settings, SettingsStore.properties[5]);
        return hash != null ? hash.toString() : "";
    }

    /**
     * Called when the right lock code was entered. When the screen was opened to turn the lock
     * code off, the lock code and its hash are cleared; otherwise the app is unlocked for this
     * process. Either way the screen closes.
     */
    public final void unlockApp() {
        if (navArgs.getValue().disableLockCode) {
            SettingsStore settings = (SettingsStore) getUserSession();
            settings.useLockCode.setValue(settings, Boolean.FALSE, SettingsStore.properties[4]);
            settings.lockCodeHash.setValue(settings, "", SettingsStore.properties[5]);
            getAnalytics().logEvent("bp_lockcode_deactivated", null);
        } else {
            AppLockState.INSTANCE.setValue(true);
        }
        NavHostFragment.findNavController(this).popBackStack();
    }

    /** The lock screen itself does not redirect to the lock screen. */
    @Override
    public boolean isLockEnabled() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().pinInput.setPinListener(new FragmentPinCallback(this, 2));
        view.findViewById(R.id.forgot_mimebex_button).setOnClickListener(new ViewClickListener(6, this));
        // "Forgot": once the confirmed reset (LockCodeViewModel, see tasks.IndexedTask) went
        // through, the app is reset.
        LockCodeViewModel viewModel = Y5.A_2.h(this, null, LockCodeViewModel.class, null, null);
        ((LiveData<Object>) viewModel.state).observe(getViewLifecycleOwner(), value -> {
            if (((LockCodeState) value).isSuccess) {
                Messages.resetApp(requireActivity());
            }
        });
    }

    @Override
    public void onDestroyView() {
        hideKeyboard();
        super.onDestroyView();
        viewBinding = null;
    }
}
