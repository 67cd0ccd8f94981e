package no.ixmevex.mobile.mimebex.ui.fragment.lockcode;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KProperty;

import app.activation.FragmentPinCallback;
import app.biometric.BiometricPromptManager;
import app.focus.PinBaseFragment;
import app.lockcode.LockCodeBindingFactory;
import app.lockcode.LockCodeStep;
import app.ui.ViewClickListener;
import auth.Pin;
import databinding.LockCodeCreateBinding;
import no.ixmevex.mobile.mimebex.R;

/**
 * Lock-code creation: the user types a new lock code, then types it again to confirm it
 * (FragmentPinCallback kind 1 compares the two and then saves the bcrypt hash of the code).
 */
public final class LockCodeCreateFragment extends PinBaseFragment {
    public static final KProperty<?>[] delegatedProperties = new KProperty<?>[0];

    /** The step on screen: entering the new code, or confirming it. */
    public LockCodeStep mode = LockCodeStep.ENTER_NEW_LOCK_CODE;
    /** The code typed in the first step, compared with the confirmation. */
    public Pin inputState = Pin.EMPTY;
    /** The biometric helper, read once the code is saved to offer biometry next. */
    public final Lazy<BiometricPromptManager> lazyHolder = LazyKt.lazy(() ->
            AndroidKoinScopeExtKt.getKoinScope(this).get(
                    JvmClassMappingKt.getKotlinClass(BiometricPromptManager.class), null, null));

    private LockCodeCreateBinding viewBinding;

    public LockCodeCreateFragment() {
        super(R.layout.fragment_lock_code_create);
    }

    public final LockCodeCreateBinding getBinding() {
        if (viewBinding == null) {
            viewBinding = (LockCodeCreateBinding) LockCodeBindingFactory.CREATE_BINDER.n(this);
        }
        return viewBinding;
    }

    public final LockCodeCreateBinding binding() {
        return getBinding();
    }

    /** Moves to a step: the title and the accessibility text follow it and the input is cleared. */
    public final void setMode(LockCodeStep step) {
        mode = step;
        String title = getFirebaseString(step == LockCodeStep.ENTER_NEW_LOCK_CODE
                ? "settings_lock_code_create_title" : "settings_lock_code_confirm_title");
        getBinding().pinInput.setText("");
        getBinding().pinInput.setContentDescription(title);
        getBinding().pinInput.announceForAccessibility(title);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().pinInput.setPinListener(new FragmentPinCallback(this, 1));
        view.findViewById(R.id.pin_swap_up_autofocus).setOnClickListener(new ViewClickListener(5, this));
        setMode(LockCodeStep.ENTER_NEW_LOCK_CODE);
    }

    @Override
    public void onDestroyView() {
        hideKeyboard();
        super.onDestroyView();
        viewBinding = null;
    }
}
