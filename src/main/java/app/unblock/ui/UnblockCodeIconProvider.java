/*
 * Produces values for an UnblockCodeFragment on demand, chosen by variant in c(). Variants 0 and 1
 * load two different drawables, and 2 finds the activity's NavController for a fixed host view.
 * Any other value fetches a back stack entry from the fragment's unblockNavController.
 */
package app.unblock.ui;

import androidx.core.content.ContextCompat;

import androidx.navigation.Navigation;

import androidx.navigation.NavController;

import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockCodeFragment;

public final class UnblockCodeIconProvider extends A5.k_2 implements functions.a_2 {
    // Selects which value this instance supplies.
    public final int variant;
    public final UnblockCodeFragment fragment;

    public UnblockCodeIconProvider(UnblockCodeFragment unblockCodeFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = unblockCodeFragment;
    }

    @Override // z5.a_2
    public final Object c() {
        int i = this.variant;
        UnblockCodeFragment unblockCodeFragment = this.fragment;
        switch (i) {
            case 0:
                // requireContext and requireActivity throw IllegalStateException when the fragment
                // is not attached, so c() must run while it is.
                return ContextCompat.getDrawable(unblockCodeFragment.requireContext(), 2131230820);
            case 1:
                return ContextCompat.getDrawable(unblockCodeFragment.requireContext(), 2131230821);
            case 2:
                return Navigation.findNavController(unblockCodeFragment.requireActivity(), 2131362096);
            default:
                return ((NavController) unblockCodeFragment.unblockNavController.getValue()).getBackStackEntry(2131362293);
        }
    }
}
