/*
 * Builds the PinCode view binding for an AuthFragment by looking up each required child of its
 * view in a fixed order. Every lookup goes through T_2.e and must return non-null before the next
 * one runs. The root view is cast to NestedScrollView and passed, with two buttons and six text
 * views, into PinCode. If any lookup returns null, the nested checks fall through to a
 * NullPointerException that names the missing resource.
 */
package auth.handlers;

import A5.k_2;

import N3.G_2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import binding.PinCode;

import no.ixmevex.mobile.mimebex.ui.fragment.auth.AuthFragment;

import y1.T_2;

import functions.l_2;

/**
 * Creates the PinCode binding from the views of an AuthFragment.
 */
public final class AuthViewBinder extends k_2 implements l_2 {
    /**
     * A single shared instance; n keeps no state between calls, so it can be reused for every
     * fragment.
     */
    public static final AuthViewBinder INSTANCE = new AuthViewBinder(1);

    public AuthViewBinder(int value) {
        super(value);
    }

    @Override
    public final Object n(Object obj) {
        // The argument must be an AuthFragment; any other type fails the cast before any lookup.
        AuthFragment fragment = (AuthFragment) obj;
        G_2.o("fragment", fragment);
        View view = fragment.X();
        // i always holds the id of the lookup in progress, so that when a lookup fails it still
        // names that view. For example, if the image-view lookup returns null, i is 2131362159 and
        // the exception names that resource.
        int i = 2131361990;
        ConstraintLayout constraintLayout = (ConstraintLayout) T_2.e(view, 2131361990);
        if (constraintLayout != null) {
            i = 2131362118;
            AppCompatButton appCompatButton = (AppCompatButton) T_2.e(view, 2131362118);
            if (appCompatButton != null) {
                i = 2131362119;
                AppCompatButton appCompatButton2 = (AppCompatButton) T_2.e(view, 2131362119);
                if (appCompatButton2 != null) {
                    i = 2131362159;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) T_2.e(view, 2131362159);
                    if (appCompatImageView != null) {
                        i = 2131362198;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) T_2.e(view, 2131362198);
                        if (linearLayoutCompat != null) {
                            i = 2131362531;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) T_2.e(view, 2131362531);
                            if (appCompatTextView != null) {
                                i = 2131362532;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) T_2.e(view, 2131362532);
                                if (appCompatTextView2 != null) {
                                    i = 2131362533;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) T_2.e(view, 2131362533);
                                    if (appCompatTextView3 != null) {
                                        i = 2131362534;
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) T_2.e(view, 2131362534);
                                        if (appCompatTextView4 != null) {
                                            i = 2131362535;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) T_2.e(view, 2131362535);
                                            if (appCompatTextView5 != null) {
                                                i = 2131362536;
                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) T_2.e(view, 2131362536);
                                                if (appCompatTextView6 != null) {
                                                    // The root is cast without a check, so a root of any
                                                    // other type throws ClassCastException rather than
                                                    // the missing-view error.
                                                    NestedScrollView root = (NestedScrollView) view;
                                                    return new PinCode(root, appCompatButton, appCompatButton2, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the id in i is turned into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
