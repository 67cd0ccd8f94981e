package app.unblock.ui;

import H6.Y_2;

import k1.a_2;

import app.homecode.A_2;

import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockCodeFragment;

/**
 * Supplies one of four values for UnblockCodeFragment, chosen by variant. Any variant above 2
 * takes the last branch. Nothing is cached here, so each call to c() evaluates again.
 */
public final class UnblockCodeIconProvider extends A5.k_2 implements z5.a_2 {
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
                return a_2.o(unblockCodeFragment.W(), 2131230820);
            case 1:
                return a_2.o(unblockCodeFragment.W(), 2131230821);
            case 2:
                return a_2.k(unblockCodeFragment.V(), 2131362096);
            default:
                return Y_2.r(((A_2) unblockCodeFragment.sessionViewModel.getValue()).m(2131362293));
        }
    }
}
