/*
 * Lazy value factory for ActivationPhoneFragment whose kind picks what it produces. Kind 0 wraps
 * the navigation back-stack entry of one destination through ByteSink.from. Kind 1 loads one
 * drawable and any other kind loads another, both from the fragment's context. invoke forwards to
 * getValue, so the object also serves as a plain no-argument function.
 */
package app.activation;

import android.graphics.drawable.Drawable;

import content.Drawables;
import functions.ValueSupplier;
import app.util.Lambda;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPhoneFragment;
import kotlin.reflect.KProperty;

public final class ViewProvider extends Lambda implements ValueSupplier, kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return getValue();
    }

    public final ActivationPhoneFragment fragment;
    public final int kind;

    public ViewProvider(ActivationPhoneFragment activationPhoneFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = activationPhoneFragment;
    }

    @Override
    public final Object getValue() {
        Drawable drawable;
        int i = this.kind;
        ActivationPhoneFragment activationPhoneFragment = this.fragment;
        switch (i) {
            case 0:
                KProperty[] properties = ActivationPhoneFragment.$$delegatedProperties;
                // getBackStackEntry throws IllegalArgumentException when that destination is not
                // on the back stack, so this value may only be resolved while it is.
                return ByteSink.from(activationPhoneFragment.getNavController().getBackStackEntry(2131362289));
            case 1:
                switch (i) {
                    case 1:
                        // requireContext throws IllegalStateException if the fragment is not
                        // attached, so the drawables may only be loaded while it is.
                        drawable = Drawables.get(activationPhoneFragment.requireContext(), 2131230818);
                        break;
                    default:
                        drawable = Drawables.get(activationPhoneFragment.requireContext(), 2131230819);
                        break;
                }
                return drawable;
            default:
                switch (i) {
                    case 1:
                        drawable = Drawables.get(activationPhoneFragment.requireContext(), 2131230818);
                        break;
                    default:
                        drawable = Drawables.get(activationPhoneFragment.requireContext(), 2131230819);
                        break;
                }
                return drawable;
        }
    }
}
