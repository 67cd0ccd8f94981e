/*
 * Produces values for an UnblockOfflineFragment on demand, chosen by variant in c(). Variant 0
 * resolves a colour, and 1 finds the activity's NavController for a fixed host view. Any other
 * value fetches a back stack entry from the fragment's unblockNavController.
 */
package app.unblock.ui;

import androidx.core.content.ContextCompat;

import android.content.Context;

import androidx.navigation.Navigation;

import androidx.navigation.NavController;

import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockOfflineFragment;

public final class UnblockOfflineIconProvider extends A5.k_2 implements functions.a_2 {
    // Selects which value this instance supplies.
    public final int variant;
    public final UnblockOfflineFragment fragment;

    public UnblockOfflineIconProvider(UnblockOfflineFragment unblockOfflineFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = unblockOfflineFragment;
    }

    @Override // z5.a_2
    public final Object c() {
        int i = this.variant;
        UnblockOfflineFragment unblockOfflineFragment = this.fragment;
        switch (i) {
            case 0:
                Context contextW = unblockOfflineFragment.requireContext();
                // ContextCompat.getColor returns an int that c() boxes to Integer, so readers must
                // unbox it, e.g. through Number.intValue().
                return ContextCompat.getColor(contextW, 2131099723);
            case 1:
                return Navigation.findNavController(unblockOfflineFragment.requireActivity(), 2131362096);
            default:
                return ((NavController) unblockOfflineFragment.unblockNavController.getValue()).getBackStackEntry(2131362293);
        }
    }
}
