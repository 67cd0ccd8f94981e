/*
 * Routes pin-pad events to one of five PIN screens, with the mode integer choosing both the cast
 * of target and the action taken. onPinSubmitted wraps the entered text in Pin, except for lock
 * code verification, which passes the raw string. Depending on the screen's current step, it then
 * stores the entry, compares it with a stored one, or dispatches it to the screen's view model.
 * onLoadingChanged fades the screen's root layout and toggles its status text, and when loading
 * ends it may reset or advance the step. The mode must match the fragment actually passed, or the
 * casts throw ClassCastException.
 */
package app.activation;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPinCreateOrEnter;
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeCreateFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeRequestFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.settings.SettingsChangePinFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockCreatePinFragment;
import pinpad.PinCallback;
import app.focus.PinBaseFragment;
import auth.Pin;
import app.activation2.SetPin;
import app.lockcode.LockCodeStep;
import app.lockcode.SaveLockCodeCoroutine;
import app.lockcode.VerifyLockCodeCoroutine;
import app.pin.SetConfirmPinAction;
import app.pin.SetNewPinAction;
import app.pin.SetOldPinAction;
import app.pin.ResetPinStateAction;
import app.pin.SubmitPinAction;
import settings.ChangePinStep;
import pin.flow.DoneStep;
import pin.flow.SetConfirmPin;
import pin.flow.SetNewPin;
import kotlin.reflect.KProperty;
import N3.G_2;
import u2.a_2;

public final class FragmentPinCallback implements PinCallback {
    /**
     * 0 is activation PIN, 1 lock code creation, 2 lock code request and 3 settings PIN change;
     * any other value is treated as unblock PIN creation.
     */
    public final int mode;

    /**
     * Held as the shared base type and cast per mode in both callbacks.
     */
    public final PinBaseFragment target;

    public FragmentPinCallback(PinBaseFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPinSubmitted(String pin) {
        int mode = this.mode;
        PinBaseFragment target = this.target;
        switch (mode) {
            case 0:
                Pin newPin = new Pin(pin);

                ActivationPinCreateOrEnter activationPin = (ActivationPinCreateOrEnter) target;
                // Ordinals follow PinStep declaration order, so UNDEFINED (ordinal 0) reaches the
                // default branch and throws.
                switch (activationPin.mode.ordinal()) {
                    case 1: // CREATE_NEW_PIN
                        // The first entry is kept in the fragment until the confirmation arrives,
                        // and the step switch sends the next submission to the confirm branch.
                        activationPin.pinState = newPin;
                        ActivationPinCreateOrEnter.applyFragmentMode(activationPin, PinStep.CONFIRM_NEW_PIN);
                        break;
                    case 2: // CONFIRM_NEW_PIN
                        // The second entry is checked against the stored one with G_2.b. Only on a
                        // true result is SetPin dispatched; otherwise the input shows an error and
                        // the step stays at CONFIRM_NEW_PIN.
                        if (G_2.b(newPin, activationPin.pinState)) {
                            activationPin.getViewModel().dispatch(new SetPin(newPin));
                        } else {
                            activationPin.getBinding().pinInput.showError();
                        }
                        break;
                    case 3: // REQUEST_PIN
                        // An existing PIN needs no confirmation and is dispatched straight away.
                        activationPin.getViewModel().dispatch(new SetPin(newPin));
                        break;
                    default:
                        // The message carries the current mode, so an unexpected step is visible
                        // in the exception.
                        throw new IllegalStateException("FragmentMode: " + activationPin.mode);
                }
                break;
            case 1:
                Pin newPin2 = new Pin(pin);

                LockCodeCreateFragment lockCodeCreateFragment = (LockCodeCreateFragment) target;
                // Ordinal 0 stores the first entry and moves to confirmation, and ordinal 1
                // confirms. This switch has no default, so any other ordinal drops the submission
                // without action.
                switch (lockCodeCreateFragment.mode.ordinal()) {
                    case 0:
                        lockCodeCreateFragment.inputState = newPin2;
                        lockCodeCreateFragment.setMode(LockCodeStep.CONFIRM_NEW_LOCK_CODE);
                        break;
                    case 1:
                        if (G_2.b(newPin2, lockCodeCreateFragment.inputState)) {
                            // On a true result, a SaveLockCodeCoroutine built from the fragment
                            // and the confirmed string value is handed to G_2.W, together with the
                            // fragment's w() passed through a_2.j.
                            G_2.W(a_2.j(lockCodeCreateFragment.w()), null, null, new SaveLockCodeCoroutine(lockCodeCreateFragment, newPin2.value, null), 3);
                        } else {
                            lockCodeCreateFragment.getBinding().pinInput.showError();
                        }
                        break;
                }
                break;
            case 2:
                LockCodeRequestFragment lockCodeRequestFragment = (LockCodeRequestFragment) target;
                KProperty[] kPropertyArr = LockCodeRequestFragment.delegatedProperties;
                // Verification keeps no step state, so the raw string goes into
                // VerifyLockCodeCoroutine without being wrapped in Pin.
                G_2.W(a_2.j(lockCodeRequestFragment.w()), null, null, new VerifyLockCodeCoroutine(pin, null, lockCodeRequestFragment), 3);
                break;
            case 3:
                Pin newPin3 = new Pin(pin);

                SettingsChangePinFragment changePinFragment = (SettingsChangePinFragment) target;
                // Ordinals 1 to 3 dispatch the entry as old, new and confirm pin in that order;
                // ordinal 0 or any later ordinal throws.
                switch (changePinFragment.mode.ordinal()) {
                    case 1:
                        changePinFragment.getViewModel().dispatch(new SetOldPinAction(newPin3));
                        break;
                    case 2:
                        changePinFragment.getViewModel().dispatch(new SetNewPinAction(newPin3));
                        break;
                    case 3:
                        changePinFragment.getViewModel().dispatch(new SetConfirmPinAction(newPin3));
                        break;
                    default:
                        throw new IllegalStateException("FragmentMode: " + changePinFragment.mode);
                }
                break;
            default:
                Pin newPin4 = new Pin(pin);

                UnblockCreatePinFragment unblockFragment = (UnblockCreatePinFragment) target;
                // Ordinals 1 and 2 map to SetNewPin and SetConfirmPin on the pin view model.
                // Unlike the activation and lock code branches, nothing is stored or compared in
                // the fragment here.
                switch (unblockFragment.mode.ordinal()) {
                    case 1:
                        unblockFragment.getPinViewModel().dispatch(new SetNewPin(newPin4));
                        break;
                    case 2:
                        unblockFragment.getPinViewModel().dispatch(new SetConfirmPin(newPin4));
                        break;
                    default:
                        throw new IllegalStateException("FragmentMode: " + unblockFragment.mode);
                }
                break;
        }
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        int mode = this.mode;
        PinBaseFragment pinCallback = this.target;
        // Every branch starts a fade transition on the screen's root ConstraintLayout before
        // changing visibility, so the status swap is animated. While loading, the status text is
        // shown and its text announced for accessibility.
        switch (mode) {
            case 0:
                ActivationPinCreateOrEnter fragment = (ActivationPinCreateOrEnter) pinCallback;
                KProperty[] kPropertyArr = ActivationPinCreateOrEnter.bindingDelegates;
                ConstraintLayout constraintLayout = fragment.getBinding().clFragmentActivationPinCreateOrEnter;
                G_2.n("clFragmentActivationPinCreateOrEnter", constraintLayout);
                PinBaseFragment.beginFadeTransition(constraintLayout);
                if (isLoading) {
                    AppCompatTextView appCompatTextView = fragment.getBinding().tvStatus;
                    appCompatTextView.announceForAccessibility(appCompatTextView.getText());
                    appCompatTextView.setVisibility(View.VISIBLE);
                    // Status text and hint take turns: the hint is hidden while loading and shown
                    // again afterwards.
                    fragment.getBinding().hintView.setVisibility(View.GONE);
                } else {
                    fragment.getBinding().tvStatus.setVisibility(View.GONE);
                    fragment.getBinding().hintView.setVisibility(View.VISIBLE);

                    // When loading ends, the view model's pin is cleared to Pin.EMPTY. A screen
                    // waiting for confirmation goes back to CREATE_NEW_PIN, so both entries must
                    // be made again.
                    fragment.getViewModel().dispatch(new SetPin(Pin.EMPTY));
                    if (fragment.mode == PinStep.CONFIRM_NEW_PIN) {
                        ActivationPinCreateOrEnter.applyFragmentMode(fragment, PinStep.CREATE_NEW_PIN);
                    }
                }
                break;
            case 1:
                LockCodeCreateFragment fragment2 = (LockCodeCreateFragment) pinCallback;
                KProperty[] kPropertyArr2 = LockCodeCreateFragment.delegatedProperties;
                ConstraintLayout constraintLayout2 = fragment2.getBinding().clFragmentLockCodeCreate;
                G_2.n("clFragmentLockCodeCreate", constraintLayout2);
                PinBaseFragment.beginFadeTransition(constraintLayout2);
                if (isLoading) {
                    AppCompatTextView appCompatTextView2 = fragment2.getBinding().tvStatus;
                    appCompatTextView2.setVisibility(View.VISIBLE);
                    appCompatTextView2.announceForAccessibility(appCompatTextView2.getText());
                } else {
                    // INVISIBLE rather than GONE keeps the status text's layout space. After
                    // loading, a pending confirmation returns to ENTER_NEW_LOCK_CODE.
                    fragment2.getBinding().tvStatus.setVisibility(View.INVISIBLE);
                    if (fragment2.mode == LockCodeStep.CONFIRM_NEW_LOCK_CODE) {
                        fragment2.setMode(LockCodeStep.ENTER_NEW_LOCK_CODE);
                    }
                }
                break;
            case 2:
                LockCodeRequestFragment fragment3 = (LockCodeRequestFragment) pinCallback;
                KProperty[] kPropertyArr3 = LockCodeRequestFragment.delegatedProperties;
                ConstraintLayout constraintLayout3 = fragment3.getBinding().clFragmentLockCodeRequest;
                G_2.n("clFragmentLockCodeRequest", constraintLayout3);
                PinBaseFragment.beginFadeTransition(constraintLayout3);
                if (isLoading) {
                    AppCompatTextView appCompatTextView3 = fragment3.getBinding().tvStatus;
                    appCompatTextView3.setVisibility(View.VISIBLE);
                    appCompatTextView3.announceForAccessibility(appCompatTextView3.getText());
                    fragment3.getBinding().hintView.setVisibility(View.GONE);
                } else {
                    // Lock code request has no step to reset, so only status and hint visibility
                    // change.
                    fragment3.getBinding().tvStatus.setVisibility(View.GONE);
                    fragment3.getBinding().hintView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                SettingsChangePinFragment fragment4 = (SettingsChangePinFragment) pinCallback;
                KProperty[] kPropertyArr4 = SettingsChangePinFragment.delegatedProperties;
                ConstraintLayout constraintLayout4 = fragment4.getBinding().clFragmentSettingsChangePin;
                G_2.n("clFragmentSettingsChangePin", constraintLayout4);
                PinBaseFragment.beginFadeTransition(constraintLayout4);
                if (isLoading) {
                    AppCompatTextView appCompatTextView4 = fragment4.getBinding().tvStatus;
                    appCompatTextView4.setVisibility(View.VISIBLE);
                    appCompatTextView4.announceForAccessibility(appCompatTextView4.getText());
                } else {
                    fragment4.getBinding().tvStatus.setVisibility(View.GONE);
                    // After loading, a screen at CONFIRM_NEW_PIN dispatches ResetPinStateAction
                    // and one at ENTER_OLD_PIN dispatches SubmitPinAction; any other step
                    // dispatches nothing.
                    ChangePinStep step = fragment4.mode;
                    if (step == ChangePinStep.CONFIRM_NEW_PIN) {
                        fragment4.getViewModel().dispatch(ResetPinStateAction.INSTANCE);
                    } else if (step == ChangePinStep.ENTER_OLD_PIN) {
                        fragment4.getViewModel().dispatch(SubmitPinAction.INSTANCE);
                    }
                }
                break;
            default:
                UnblockCreatePinFragment fragment5 = (UnblockCreatePinFragment) pinCallback;
                KProperty[] kPropertyArr5 = UnblockCreatePinFragment.bindingProperties;
                ConstraintLayout constraintLayout5 = fragment5.getBinding().clFragmentUnblockCreatePin;
                G_2.n("clFragmentUnblockCreatePin", constraintLayout5);
                PinBaseFragment.beginFadeTransition(constraintLayout5);
                if (isLoading) {
                    AppCompatTextView appCompatTextView5 = fragment5.getBinding().tvStatus;
                    appCompatTextView5.setVisibility(View.VISIBLE);
                    appCompatTextView5.announceForAccessibility(appCompatTextView5.getText());
                } else {
                    fragment5.getBinding().tvStatus.setVisibility(View.GONE);
                    // Whatever the step, the end of loading dispatches DoneStep to the pin view
                    // model.
                    fragment5.getPinViewModel().dispatch(DoneStep.INSTANCE);
                }
                break;
        }
    }
}
