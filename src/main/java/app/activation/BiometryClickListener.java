/*
 * Click handler for the ActivationBiometry screen whose action is picked by the mode given at
 * construction. Mode 0 dispatches Finish to the screen's view model, and every other mode
 * navigates the screen's NavController to the fixed id 2131361885 with options from
 * NavOptionsFactory.create().
 */
package app.activation;

import android.view.View;

import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationBiometry;
import app.activation2.Finish;
import navigation.NavRoutes;
import options.NavOptionsFactory;
import kotlin.reflect.KProperty;
import N3.G_2;

public final class BiometryClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so one class serves more than one button; only 0 is matched, and any
     * other value takes the navigation branch.
     */
    public final int mode;

    public final ActivationBiometry biometry;

    public BiometryClickListener(ActivationBiometry biometry, int mode) {
        this.mode = mode;
        this.biometry = biometry;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ActivationBiometry activationBiometry = this.biometry;
        switch (mode) {
            case 0:
                KProperty[] kPropertyArr = ActivationBiometry.$$delegatedProperties;
                G_2.o("this$0", activationBiometry);
                activationBiometry.getViewModel().dispatch(Finish.INSTANCE);
                return;
            default:
                KProperty[] kPropertyArr2 = ActivationBiometry.$$delegatedProperties;
                G_2.o("this$0", activationBiometry);
                NavRoutes.navigateWithOptions(activationBiometry.getNavController(), 2131361885, NavOptionsFactory.create());
                return;
        }
    }
}
