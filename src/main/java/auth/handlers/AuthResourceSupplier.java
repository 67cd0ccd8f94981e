package auth.handlers;

import A5.k_2;

import android.content.Context;

import auth.viewmodel.DenyRequest;

import no.ixmevex.mobile.mimebex.ui.fragment.auth.AuthFragment;

import kotlin.Unit;

import functions.a_2;

/**
 * Supplies the deny action and the colors used by the authentication screen.
 */
public final class AuthResourceSupplier extends k_2 implements a_2 {
    /**
     * Kind 0 denies the request. Every other kind returns a color, and kind 1 uses a different
     * color resource from the rest.
     */
    public final int kind;
    public final AuthFragment fragment;

    public AuthResourceSupplier(AuthFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Get the color for this kind
     * @return Color value
     */
    public final Integer resolveColor() {
        // Any kind other than 1 falls to the default color, including kind 0 when this method is
        // called directly.
        switch (kind) {
            case 1: {
                Context requireContext = this.fragment.W();
                Object compatLock = B.j_2.a;
                return B.d_2.a(requireContext, 2131099723);
            }

            default: {
                Context requireContext = this.fragment.W();
                Object compatLock = B.j_2.a;
                return B.d_2.a(requireContext, 2131099717);
            }
        }
    }

    /**
     * Get the value based on its kind
     * @return Resource value
     */
    @Override
    public final Object c() {
        switch (kind) {
            case 0: {
                // Deny the request and return to the main screen once it is denied
                final AuthFragment currentFragment = this.fragment;
                // The flag is set before dispatching so that the DENIED state update sees it and
                // returns to MainActivity.
                currentFragment.pendingFlag = true;
                currentFragment.getViewModel().dispatch(new DenyRequest(currentFragment.challenge.requestId));
                return Unit.INSTANCE;
            }

            case 1:
                return resolveColor();

            default:
                return resolveColor();
        }
    }
}
