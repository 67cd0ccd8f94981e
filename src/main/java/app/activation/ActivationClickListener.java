/*
 * Handles clicks on the phone-activation screen. The integer given at construction picks the
 * action. Kind 0 moves focus to the region picker, swaps the two backgrounds and opens the country
 * dialog. Kind 1 swaps the backgrounds back and kind 2 clears the number field. Any other kind
 * starts the captcha, whose result goes to an ActivationStateCallback of kind 0.
 */
package app.activation;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPhoneFragment;
import kotlin.reflect.KProperty;
import runtime.Intrinsics;

public final class ActivationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls to the captcha
     * branch.
     */
    public final int kind;
    public final ActivationPhoneFragment fragment;

    public ActivationClickListener(ActivationPhoneFragment activationPhoneFragment, int i) {
        this.kind = i;
        this.fragment = activationPhoneFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                KProperty[] properties = ActivationPhoneFragment.$$delegatedProperties;
                Intrinsics.o("this$0", this.fragment);
                this.fragment.getBinding().regionPicker.requestFocus();
                // The picker gets the focused background and the container the default one; kind 1
                // applies the reverse pairing.
                this.fragment.getBinding().regionPicker.setBackground((Drawable) this.fragment.focusedBackground.getValue());
                this.fragment.getBinding().regionContainer.setBackground((Drawable) this.fragment.defaultBackground.getValue());
                // The dialog learns the current selection only through its arguments bundle, which
                // holds the region's code under BUNDLE_KEY_CURRENT_REGION, for example NO for the
                // default region.
                CountryChooseDialogFragment dialogFragment = new CountryChooseDialogFragment();
                Region currentRegion = this.fragment.phoneState.region;
                Intrinsics.o("currentRegion", currentRegion);
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_CURRENT_REGION", currentRegion.code);
                dialogFragment.setArguments(bundle);
                // Shown through the child fragment manager, so the dialog belongs to this fragment
                // rather than to the activity.
                dialogFragment.show(this.fragment.getChildFragmentManager(), "no.ixmevex.mobile.mimebex.tag.ActivationPhoneCountryDialogFragment");
                return;
            case 1:
                KProperty[] properties2 = ActivationPhoneFragment.$$delegatedProperties;
                Intrinsics.o("this$0", this.fragment);
                this.fragment.getBinding().regionPicker.setBackground((Drawable) this.fragment.defaultBackground.getValue());
                this.fragment.getBinding().regionContainer.setBackground((Drawable) this.fragment.focusedBackground.getValue());
                return;
            case 2:
                KProperty[] properties3 = ActivationPhoneFragment.$$delegatedProperties;
                Intrinsics.o("this$0", this.fragment);
                this.fragment.getBinding().etFragmentActivationPhone.setText("");
                return;
            default:
                KProperty[] properties4 = ActivationPhoneFragment.$$delegatedProperties;
                Intrinsics.o("this$0", this.fragment);
                // The captcha token arrives later in the callback, which uses it to request the
                // activation code.
                this.fragment.startCaptcha(new ActivationStateCallback(this.fragment, 0));
                return;
        }
    }
}
