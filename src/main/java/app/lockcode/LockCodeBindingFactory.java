/*
 * Turns the root view of a lock-code fragment into one of three generated binding objects, chosen
 * by the instance's kind. n casts its argument to the fragment type for that kind and takes the
 * root view from X(). It then calls T_2.e for each required ID in a fixed order, and every result
 * must be non-null before the binding is built. The first null result ends the chain, and the ID
 * stored last is named in a NullPointerException. The three constants cover kinds 0, 1 and 2.
 */
package app.lockcode;

import N3.G_2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import databinding.LockCodeCreateBinding;
import databinding.LockCodeRequestBinding;
import databinding.LockCodeWarningBinding;

import no.ixmevex.mobile.mimebex.R;
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeCreateFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeRequestFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeWarningFragment;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput;

import y1.T_2;

/**
 * One shared instance per layout. kind picks the binding n builds: 0 is create, 1 is request,
 * anything else is warning.
 */
public final class LockCodeBindingFactory extends A5.k_2 implements functions.l_2 {
    /**
     * Each constant matches one branch of n: CREATE_BINDER expects a LockCodeCreateFragment,
     * REQUEST_BINDER a LockCodeRequestFragment and WARNING_BINDER a LockCodeWarningFragment.
     * Passing a fragment of another type fails at the cast in n with ClassCastException, before
     * any view is checked.
     */
    public static final LockCodeBindingFactory CREATE_BINDER = new LockCodeBindingFactory(0);
    public static final LockCodeBindingFactory REQUEST_BINDER = new LockCodeBindingFactory(1);
    public static final LockCodeBindingFactory WARNING_BINDER = new LockCodeBindingFactory(2);
    /**
     * Final and set once in the constructor, so an instance builds the same binding type on every
     * call.
     */
    public final int kind;

    /**
     * Builds a new binding object on each call. No path returns null: each branch either returns a
     * binding or throws.
     */
    @Override
    public final Object n(Object fragment) {
        switch (this.kind) {
            case 0:
                // The cast comes before G_2.o, so a fragment of the wrong type fails here and not
                // in the later checks.
                LockCodeCreateFragment lockCodeCreateFragment = (LockCodeCreateFragment) fragment;
                G_2.o("fragment", lockCodeCreateFragment);
                View view = lockCodeCreateFragment.X();
                // i always holds the ID being looked up, so the exception names the first missing
                // view. Set it before each new lookup when adding views.
                int i = R.id.mimebex_greeting_container;
                // The order of lookups decides only which ID the error names. If both social10 and
                // social50 are absent, the chain stops at social10 and the message names it.
                ConstraintLayout constraintLayout = (ConstraintLayout) T_2.e(view, R.id.mimebex_greeting_container);
                if (constraintLayout != null) {
                    i = R.id.pin_swap_up_autofocus;
                    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) T_2.e(view, R.id.pin_swap_up_autofocus);
                    if (appCompatImageButton != null) {
                        i = R.id.pinv_pin_input;
                        MimeBexPinInput mimeBexPinInput = (MimeBexPinInput) T_2.e(view, R.id.pinv_pin_input);
                        if (mimeBexPinInput != null) {
                            i = R.id.social10;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) T_2.e(view, R.id.social10);
                            if (appCompatTextView != null) {
                                i = R.id.social30;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) T_2.e(view, R.id.social30);
                                if (appCompatTextView2 != null) {
                                    i = R.id.social50;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) T_2.e(view, R.id.social50);
                                    if (appCompatTextView3 != null) {
                                        i = R.id.social70;
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) T_2.e(view, R.id.social70);
                                        if (appCompatTextView4 != null) {
                                            i = R.id.social90;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) T_2.e(view, R.id.social90);
                                            if (appCompatTextView5 != null) {
                                                // The root is cast to ConstraintLayout; a layout
                                                // with another root type throws ClassCastException
                                                // here instead of the missing-view error.
                                                return new LockCodeCreateBinding((ConstraintLayout) view, constraintLayout, appCompatImageButton, mimeBexPinInput, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the numeric ID
                // into a readable name for the message.
                String resourceName = view.getResources().getResourceName(i);
                // The message is the fixed prefix followed by the full resource name, which
                // getResourceName gives in package:type/entry form.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // The request layout needs six views. Five of them are passed to the binding
                // together with the root.
                LockCodeRequestFragment lockCodeRequestFragment = (LockCodeRequestFragment) fragment;
                G_2.o("fragment", lockCodeRequestFragment);
                View view2 = lockCodeRequestFragment.X();
                // This uses its own counter, i2, following the same rule as i in the create
                // branch: set it before each lookup so it always names the view being checked.
                int i2 = R.id.forgot_mimebex_button;
                MaterialButton materialButton = (MaterialButton) T_2.e(view2, R.id.forgot_mimebex_button);
                if (materialButton != null) {
                    i2 = R.id.mimebex_greeting_container_request;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) T_2.e(view2, R.id.mimebex_greeting_container_request);
                    if (constraintLayout2 != null) {
                        i2 = R.id.imageview_mimebex_icon;
                        // The icon is only checked for presence; it is not passed to the binding.
                        if (((AppCompatImageView) T_2.e(view2, R.id.imageview_mimebex_icon)) != null) {
                            i2 = R.id.pinv_pin_input_request;
                            // The pin input and greeting container have IDs with a _request
                            // suffix, separate from the create layout's IDs, so each binding looks
                            // up its own views.
                            MimeBexPinInput mimeBexPinInput2 = (MimeBexPinInput) T_2.e(view2, R.id.pinv_pin_input_request);
                            if (mimeBexPinInput2 != null) {
                                i2 = R.id.social10_request;
                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) T_2.e(view2, R.id.social10_request);
                                if (appCompatTextView6 != null) {
                                    i2 = R.id.social30_request;
                                    AppCompatTextView appCompatTextView7 = (AppCompatTextView) T_2.e(view2, R.id.social30_request);
                                    if (appCompatTextView7 != null) {
                                        // Unlike the other two layouts, this root is a
                                        // NestedScrollView.
                                        return new LockCodeRequestBinding((NestedScrollView) view2, materialButton, constraintLayout2, mimeBexPinInput2, appCompatTextView6, appCompatTextView7);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a null result in the request chain. i2 then holds that view's
                // ID.
                String resourceName2 = view2.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            // Covers every kind other than 0 and 1, so an unexpected kind is handled as the
            // warning layout.
            default:
                // This cast means kind 2, or any unknown kind, fails with ClassCastException when
                // given a create or request fragment.
                LockCodeWarningFragment lockCodeWarningFragment = (LockCodeWarningFragment) fragment;
                G_2.o("fragment", lockCodeWarningFragment);
                View view3 = lockCodeWarningFragment.X();
                // The warning layout needs nine views. The binding keeps eight of them plus the
                // root, leaving out social1.
                int i3 = R.id.open_no_thanks;
                MaterialButton materialButton2 = (MaterialButton) T_2.e(view3, R.id.open_no_thanks);
                if (materialButton2 != null) {
                    i3 = R.id.open_use_pin;
                    MaterialButton materialButton3 = (MaterialButton) T_2.e(view3, R.id.open_use_pin);
                    if (materialButton3 != null) {
                        // This ID differs from the create layout's pin_swap_up_autofocus, so both
                        // layouts can define their own button.
                        i3 = R.id.pin_swap_up_autofocus_lockCodeWarning;
                        AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) T_2.e(view3, R.id.pin_swap_up_autofocus_lockCodeWarning);
                        if (appCompatImageButton2 != null) {
                            i3 = R.id.social0;
                            AppCompatTextView appCompatTextView8 = (AppCompatTextView) T_2.e(view3, R.id.social0);
                            if (appCompatTextView8 != null) {
                                i3 = R.id.social1;
                                // social1 is an image view that is only checked for presence; the
                                // binding does not keep it.
                                if (((AppCompatImageView) T_2.e(view3, R.id.social1)) != null) {
                                    i3 = R.id.social2;
                                    AppCompatTextView appCompatTextView9 = (AppCompatTextView) T_2.e(view3, R.id.social2);
                                    if (appCompatTextView9 != null) {
                                        i3 = R.id.social3;
                                        AppCompatTextView appCompatTextView10 = (AppCompatTextView) T_2.e(view3, R.id.social3);
                                        if (appCompatTextView10 != null) {
                                            i3 = R.id.social4;
                                            AppCompatTextView appCompatTextView11 = (AppCompatTextView) T_2.e(view3, R.id.social4);
                                            if (appCompatTextView11 != null) {
                                                i3 = R.id.social5;
                                                AppCompatTextView appCompatTextView12 = (AppCompatTextView) T_2.e(view3, R.id.social5);
                                                if (appCompatTextView12 != null) {
                                                    // As in the create branch, the root must be a
                                                    // ConstraintLayout, or this cast throws
                                                    // ClassCastException.
                                                    return new LockCodeWarningBinding((ConstraintLayout) view3, materialButton2, materialButton3, appCompatImageButton2, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a null result in the warning chain. i3 then holds the ID of
                // the first view that was missing.
                String resourceName3 = view3.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
    }

    /**
     * kind should be 0, 1 or 2; any other value falls to the warning branch.
     */
    public LockCodeBindingFactory(int i) {
        // The superclass receives the same argument, 1, whatever the kind.
        super(1);
        // The value is stored without a range check. Only n interprets it.
        this.kind = i;
    }
}
