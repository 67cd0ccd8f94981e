/*
 * Supplies on demand one of three values for the OTP activation fragment, chosen by the type fixed
 * at construction. Type 0 wraps, through ByteSink.from, the back stack entry of the nav_activation
 * destination. Type 1 returns a value computed by d_2.a from the fragment's context and colour
 * resource Red100, and any other type does the same with Red300.
 */
package app.activation;

import android.content.Context;

import B.d_2;
import B.j_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import no.ixmevex.mobile.mimebex.R;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationOtpFragment;

public final class OtpLabelProvider extends Lambda implements Function0 {

    /**
     * 0 selects the back stack entry, 1 selects Red100, and every other value selects Red300.
     */
    public final int type;

    public final ActivationOtpFragment fragment;

    public OtpLabelProvider(ActivationOtpFragment activationOtpFragment, int i) {
        super(0);
        this.type = i;
        this.fragment = activationOtpFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        ActivationOtpFragment activationOtpFragment = this.fragment;
        switch (i) {
            case 0:
                // Reading the array initialises the fragment class
                KProperty[] kPropertyArr = ActivationOtpFragment.$$delegatedProperties;
                // NavController.getBackStackEntry throws IllegalArgumentException when
                // nav_activation is not on the back stack. This case may therefore only be invoked
                // while the fragment sits inside that graph.
                return ByteSink.from(activationOtpFragment.getNavController().getBackStackEntry(R.id.nav_activation));
            case 1:
                Context context = activationOtpFragment.W();
                // Reading the field initialises the class before the color lookup
                Object obj = j_2.a;
                return d_2.a(context, R.color.Red100);
            default:
                // Same computation as case 1, but with the Red300 resource.
                Context context2 = activationOtpFragment.W();
                Object obj2 = j_2.a;
                return d_2.a(context2, R.color.Red300);
        }
    }
}
