/*
 * Observer logic for ActivationPinCreateOrEnter, selected by mode in n(). Any non-zero mode
 * renders a State: it toggles the progress bar and picks the first step while still UNDEFINED. It
 * then navigates by nextScreen, flags an invalid pin and passes state.error to handleError$default
 * with a mode 0 instance. Mode 0 takes a Throwable: a PinBlockedError disables the app shortcut,
 * sets AppLockState and navigates away, while other errors restart PIN creation or clear the
 * entry.
 */
package app.activation;

import android.content.Context;
import android.content.pm.ShortcutManager;

import A5.k_2;
import functions.l_2;
import kotlin.Unit;
import no.ixmevex.mobile.mimebex.domain.model.PinBlockedError;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPinCreateOrEnter;
import app.activation2.SetPin;
import app.activation2.State;
import app.activation2.Screen;
import auth.Pin;
import logging.Logger;
import logging.LogFormatter;
import kotlin.reflect.KProperty;
import navigation.NavRoutes;
import options.NavOptionsFactory;
import state.AppLockState;
import w3.b_2;
import app.biometric.BiometricPromptManager;
import actions.NavActions;
import app.focus.PinBaseFragment;
import N3.G_2;

public final class PinStateObserver extends k_2 implements l_2 {
    public final int mode;

    public final ActivationPinCreateOrEnter enter;

    public PinStateObserver(ActivationPinCreateOrEnter enter, int mode) {
        super(1);
        this.mode = mode;
        this.enter = enter;
    }

    @Override
    public final Object n(Object it) {
        Unit unit = Unit.INSTANCE;
        // Default first step, and also the step a failed confirmation returns to.
        PinStep pinStep = PinStep.CREATE_NEW_PIN;
        boolean z = true;
        int i = this.mode;
        ActivationPinCreateOrEnter activationPin = this.enter;
        switch (i) {
            case 0:
                Throwable throwable = (Throwable) it;
                G_2.o("it", throwable);
                if (throwable instanceof PinBlockedError) {
                    Context apiThrowException = activationPin.W().getApplicationContext();
                    Object systemService = apiThrowException.getSystemService(ShortcutManager.class);
                    G_2.n("getSystemService(...)", systemService);
                    ((ShortcutManager) systemService).disableShortcuts(b_2.j("no.ixmevex.mobile.mimebex.shortcut_id.GET_NEW_CODE"));
                    AppLockState.INSTANCE.setValue(true);
                    NavRoutes.navigateWithOptions(activationPin.getNavController(), 2131361890, NavOptionsFactory.create());
                } else if (activationPin.mode == PinStep.CONFIRM_NEW_PIN) {
                    ActivationPinCreateOrEnter.applyFragmentMode(activationPin, pinStep);
                } else {
                    activationPin.getBinding().pinInput.setText("");
                    activationPin.getViewModel().dispatch(new SetPin(Pin.EMPTY));
                }
                return unit;
            default:
                State state = (State) it;
                Logger.debug(LogFormatter.format(activationPin, "StateLiveData", state.toString()));
                // The bar shows only while workInProgressCounter is positive: a counter of 2 shows
                // it, while 0 or -1 hides it.
                if (state.workInProgressCounter <= 0) {
                    z = false;
                }
                KProperty[] kPropertyArr = ActivationPinCreateOrEnter.bindingDelegates;
                activationPin.showProgressBar(z);
                // The first step is chosen once, while mode is still UNDEFINED. It is
                // CREATE_NEW_PIN when G_2.b(state.isPinCodeNeeded, TRUE) is true and REQUEST_PIN
                // otherwise.
                if (activationPin.mode == PinStep.UNDEFINED) {
                    Boolean bool = Boolean.TRUE;
                    if (!G_2.b(state.isPinCodeNeeded, bool)) {
                        pinStep = PinStep.REQUEST_PIN;
                    }
                    ActivationPinCreateOrEnter.applyFragmentMode(activationPin, pinStep);
                }
                Screen screen = Screen.OTP;
                Screen screen2 = state.nextScreen;
                // PIN keeps the screen where it is. Any other value, null included, navigates to
                // 2131361890 with default options, except OTP, which uses navigateTo.
                if (screen2 == screen) {
                    NavRoutes.navigateTo(activationPin.getNavController(), 2131361890);
                } else if (screen2 == Screen.BIOMETRY) {
                    Context apiThrowException1 = activationPin.W().getApplicationContext();
                    Object systemService = apiThrowException1.getSystemService(ShortcutManager.class);
                    G_2.n("getSystemService(...)", systemService);
                    ((ShortcutManager) systemService).enableShortcuts(b_2.j("no.ixmevex.mobile.mimebex.shortcut_id.GET_NEW_CODE"));

                    // When canAuthenticate() is true, navigation goes through NavActions.navigate
                    // with 2131361850; otherwise the same navigateWithOptions call as the
                    // fallthrough branch is used.
                    if (((BiometricPromptManager) activationPin.secondaryViewModelLazy.getValue()).canAuthenticate()) {
                        NavActions.navigate(2131361850, activationPin.getNavController(), 2131361890);
                    } else {
                        NavRoutes.navigateWithOptions(activationPin.getNavController(), 2131361890, NavOptionsFactory.create());
                    }
                } else if (screen2 != Screen.PIN) {
                    NavRoutes.navigateWithOptions(activationPin.getNavController(), 2131361890, NavOptionsFactory.create());
                }
                Pin pin = state.pin;
                // Calling getClass() on a null pin throws NullPointerException, so state.pin must
                // be set before the comparison.
                pin.getClass();
                if (G_2.b(pin, Pin.INVALID)) {
                    activationPin.getBinding().pinInput.showError();
                }
                // A fresh mode 0 instance is passed as the handler, tying error handling to the
                // Throwable branch above.
                PinStateObserver val = new PinStateObserver(activationPin, 0);
                PinBaseFragment.handleError$default(activationPin, state.error, null, val, 2);
                return Unit.INSTANCE;
        }
    }
}
