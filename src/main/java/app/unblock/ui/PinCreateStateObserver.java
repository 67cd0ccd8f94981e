/*
 * Reacts to the create-PIN flow of an UnblockCreatePinFragment through n(). The default variant
 * takes each State and switches the entry step. It also resets the PIN input view on an INVALID
 * confirmation, navigates by nextScreen and forwards state.error to handleError$default. That call
 * is handed a new variant-0 instance, whose Throwable branch dispatches SetupPinStep to the PIN
 * view model.
 */
package app.unblock.ui;

import K5.C_2;

import N3.G_2;

import app.biometric.NotificationIcon;
import app.biometric.SecureKeyStore;

import app.focus.PinBaseFragment;

import auth.Pin;

import androidx.navigation.NavController;

import logging.LogFormatter;

import navigation.Messages;

import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockCreatePinFragment;

import kotlin.Lazy;
import kotlin.Unit;

import pin.flow.SetupPinStep;
import pin.flow.State;

public final class PinCreateStateObserver extends A5.k_2 implements functions.l_2 {
    // Selects which callback this instance runs.
    public final int variant;
    public final UnblockCreatePinFragment fragment;

    public PinCreateStateObserver(UnblockCreatePinFragment unblockCreatePinFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = unblockCreatePinFragment;
    }

    @Override // z5.l_2
    public final Object n(Object obj) {
        int i = 0;
        Unit unit = Unit.INSTANCE;
        int i2 = this.variant;
        UnblockCreatePinFragment unblockCreatePinFragment = this.fragment;
        switch (i2) {
            case 0:
                // Variant 0: the Throwable is not inspected beyond G_2.o, so every error leads to
                // the same SetupPinStep dispatch.
                Throwable th = (Throwable) obj;
                G_2.o("it", th);
                kotlin.reflect.KProperty[] kPropertyArr = UnblockCreatePinFragment.bindingProperties;
                unblockCreatePinFragment.getPinViewModel().dispatch(SetupPinStep.INSTANCE);
                return unit;
            default:
                State state = (State) obj;
                C_2.k(LogFormatter.format(unblockCreatePinFragment, "StateLiveData", state.toString()));
                Pin pin = state.newPin;
                Pin pin2 = Pin.EMPTY;
                boolean zAreEqual = G_2.b(pin, pin2);
                Pin pin3 = state.confirmPin;
                // An EMPTY newPin selects ENTER_NEW_PIN; otherwise an EMPTY confirmPin selects
                // CONFIRM_NEW_PIN. When both are set, the mode is left unchanged; e.g. newPin set
                // and confirmPin EMPTY gives CONFIRM_NEW_PIN.
                if (zAreEqual) {
                    PinEntryStep pinEntryStep2 = PinEntryStep.ENTER_NEW_PIN;
                    kotlin.reflect.KProperty[] kPropertyArr4 = UnblockCreatePinFragment.bindingProperties;
                    unblockCreatePinFragment.setMode(pinEntryStep2);
                } else if (G_2.b(pin3, pin2)) {
                    PinEntryStep pinEntryStep = PinEntryStep.CONFIRM_NEW_PIN;
                    kotlin.reflect.KProperty[] kPropertyArr2 = UnblockCreatePinFragment.bindingProperties;
                    unblockCreatePinFragment.setMode(pinEntryStep);
                }
                // Dereferences confirmPin, so a null value fails here with NullPointerException
                // before the INVALID comparison.
                pin3.getClass();
                // Runs independently of the step chosen above: an INVALID confirmation resets the
                // PIN input view whatever newPin holds.
                if (G_2.b(pin3, Pin.INVALID)) {
                    kotlin.reflect.KProperty[] kPropertyArr3 = UnblockCreatePinFragment.bindingProperties;
                    unblockCreatePinFragment.getBinding().pinFragmentUnblockCreatePin.reset();
                }
                // Ordinals 0 and 2 navigate on unblockNavController and ordinal 3 on the
                // fragment's own navController; ordinal 1 and any higher ordinal cause no
                // navigation.
                int ordinal = state.nextScreen.ordinal();
                Lazy unblockNavController = unblockCreatePinFragment.unblockNavController;
                if (ordinal == 0) {
                    Messages.popTo((NavController) unblockNavController.getValue(), 2131362631);
                } else if (ordinal == 2) {
                    B.f_2.s(2131361883, (NavController) unblockNavController.getValue(), 2131362631);
                } else if (ordinal == 3) {
                    // Shows the toast with the text stored under unblock_successful_toast before
                    // popping.
                    SecureKeyStore.showToast(unblockCreatePinFragment.W(), NotificationIcon.successIcon, unblockCreatePinFragment.getFirebaseString("unblock_successful_toast"));
                    Messages.popTo(unblockCreatePinFragment.getNavController(), 2131362632);
                }
                PinBaseFragment.handleError$default(unblockCreatePinFragment, state.error, null, new PinCreateStateObserver(unblockCreatePinFragment, i), 2);
                return unit;
        }
    }
}
