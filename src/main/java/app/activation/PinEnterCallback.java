/*
 * Deferred action bound to ActivationPinCreateOrEnter, chosen by mode in c(). Mode 0 looks up back
 * stack entry 2131362289 on the fragment's NavController and returns it wrapped by ByteSink.from.
 * Any other mode sets AppLockState to true, navigates to 2131361890 with default options and
 * returns Unit.
 */
package app.activation;

import A5.k_2;
import functions.a_2;
import kotlin.reflect.KProperty;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPinCreateOrEnter;
import app.focus.PinBaseFragment;
import state.AppLockState;
import navigation.NavRoutes;
import options.NavOptionsFactory;
import kotlin.Unit;

public final class PinEnterCallback extends k_2 implements a_2 {
    public final int mode;

    public final ActivationPinCreateOrEnter enter;

    public PinEnterCallback(ActivationPinCreateOrEnter enter, int mode) {
        super(0);
        this.mode = mode;
        this.enter = enter;
    }

    @Override
    public final Object c() {
        int mode = this.mode;
        PinBaseFragment pinCallback = enter;
        switch (mode) {
            case 0:
                KProperty[] kPropertyArr = ActivationPinCreateOrEnter.bindingDelegates;
                return ByteSink.from(pinCallback.getNavController().getBackStackEntry(2131362289));
            default:
                KProperty[] kPropertyArr2 = ActivationPinCreateOrEnter.bindingDelegates;
                // The lock state is set before navigating, so it is already true when navigation
                // runs.
                AppLockState.INSTANCE.setValue(true);
                NavRoutes.navigateWithOptions(pinCallback.getNavController(), 2131361890, NavOptionsFactory.create());
                return Unit.INSTANCE;
        }
    }
}
