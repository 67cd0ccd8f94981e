/*
 * Supplies one of two navigation values for an UnblockCreatePinFragment from c(): variant 0 gives
 * the activity's NavController for a fixed host view ID, and any other variant gives a back stack
 * entry from the fragment's unblockNavController.
 */
package app.unblock.ui;

import androidx.core.content.ContextCompat;

import androidx.navigation.Navigation;

import androidx.navigation.NavController;

import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockCreatePinFragment;

public final class PinCreateIconProvider extends A5.k_2 implements functions.a_2 {
    // Selects which value this instance supplies.
    public final int variant;
    public final UnblockCreatePinFragment fragment;

    public PinCreateIconProvider(UnblockCreatePinFragment unblockCreatePinFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = unblockCreatePinFragment;
    }

    @Override // z5.a_2
    public final Object c() {
        int i = this.variant;
        UnblockCreatePinFragment unblockCreatePinFragment = this.fragment;
        switch (i) {
            case 0:
                return Navigation.findNavController(unblockCreatePinFragment.requireActivity(), 2131362096);
            default:
                // getBackStackEntry throws IllegalArgumentException when that destination is not
                // on the back stack, so this variant only works while it is there.
                return ((NavController) unblockCreatePinFragment.unblockNavController.getValue()).getBackStackEntry(2131362293);
        }
    }
}
