package app.unblock.ui;

import H6.Y_2;

import android.content.Context;

import k1.a_2;

import app.homecode.A_2;

import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockOfflineFragment;

/**
 * Supplies one of three values for UnblockOfflineFragment. Any variant above 1 takes the last
 * branch. Each call to c() evaluates again.
 */
public final class UnblockOfflineIconProvider extends A5.k_2 implements z5.a_2 {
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
                Context contextW = unblockOfflineFragment.W();
                Object obj = B.j_2.a;
                return B.d_2.a(contextW, 2131099723);
            case 1:
                return a_2.k(unblockOfflineFragment.V(), 2131362096);
            default:
                return Y_2.r(((A_2) unblockOfflineFragment.timerViewModel.getValue()).m(2131362293));
        }
    }
}
