/*
 * Builds view-binding objects for three unblock screens. n() receives a fragment, takes the view
 * from its X() call and looks up each required child by ID with T_2.e. It throws
 * NullPointerException at the first child that comes back null. The variant picks the screen: 0
 * for UnblockCodeFragment, 1 for UnblockCreatePinFragment and any other value for
 * UnblockOfflineFragment. The three static instances hold nothing but their final variant, so they
 * can be shared.
 */
package app.unblock.ui;

import N3.G_2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import no.ixmevex.mobile.mimebex.databinding.FragmentUnblockCodeBinding;
import no.ixmevex.mobile.mimebex.databinding.FragmentUnblockCreatePinBinding;
import no.ixmevex.mobile.mimebex.databinding.FragmentUnblockOfflineBinding;

import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockCodeFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockCreatePinFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockOfflineFragment;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput;

import y1.T_2;

public final class UnblockBindingFactory extends A5.k_2 implements functions.l_2 {
    /**
     * Shared instances for variants 0, 1 and 2. Because the switch sends every value other than 0
     * and 1 to the offline branch, offlineBinder's 2 is only one of many values that select it.
     */
    public static final UnblockBindingFactory codeBinder = new UnblockBindingFactory(0);
    public static final UnblockBindingFactory pinBinder = new UnblockBindingFactory(1);
    public static final UnblockBindingFactory offlineBinder = new UnblockBindingFactory(2);
    // Selects which fragment's binding this instance builds.
    public final int variant;

    public UnblockBindingFactory(int i) {
        super(1);
        this.variant = i;
    }

    @Override // z5.l_2
    public final Object n(Object obj) {
        // The argument must be the fragment type of the variant's branch; otherwise the cast in
        // that branch throws ClassCastException.
        switch (this.variant) {
            case 0:
                UnblockCodeFragment unblockCodeFragment = (UnblockCodeFragment) obj;
                G_2.o("fragment", unblockCodeFragment);
                // This view is cast to LinearLayoutCompat only when the binding is built, so a
                // layout with another root type throws ClassCastException there, after every
                // lookup has passed.
                View viewRequireViewById = unblockCodeFragment.X();
                // i always holds the ID of the lookup in progress: it is reassigned before each
                // T_2.e call. When a lookup returns null and control falls out of the nesting, the
                // message therefore names exactly that view. Moving an assignment after its lookup
                // would make the message name the previous view.
                int i = 2131361938;
                MaterialButton materialButton = (MaterialButton) T_2.e(viewRequireViewById, 2131361938);
                // The checks nest in a fixed order, so only the first missing view is reported
                // even if several are absent. For example, with the button present and the
                // constraint layout missing, i is 2131362007 when the throw runs.
                if (materialButton != null) {
                    i = 2131362007;
                    ConstraintLayout constraintLayout = (ConstraintLayout) T_2.e(viewRequireViewById, 2131362007);
                    if (constraintLayout != null) {
                        i = 2131362076;
                        AppCompatEditText appCompatEditText = (AppCompatEditText) T_2.e(viewRequireViewById, 2131362076);
                        if (appCompatEditText != null) {
                            i = 2131362128;
                            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) T_2.e(viewRequireViewById, 2131362128);
                            if (appCompatImageButton != null) {
                                i = 2131362129;
                                AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) T_2.e(viewRequireViewById, 2131362129);
                                if (appCompatImageButton2 != null) {
                                    i = 2131362611;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) T_2.e(viewRequireViewById, 2131362611);
                                    if (appCompatTextView != null) {
                                        i = 2131362612;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) T_2.e(viewRequireViewById, 2131362612);
                                        if (appCompatTextView2 != null) {
                                            i = 2131362613;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) T_2.e(viewRequireViewById, 2131362613);
                                            if (appCompatTextView3 != null) {
                                                i = 2131362617;
                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) T_2.e(viewRequireViewById, 2131362617);
                                                if (appCompatTextView4 != null) {
                                                    i = 2131362618;
                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) T_2.e(viewRequireViewById, 2131362618);
                                                    if (appCompatTextView5 != null) {
                                                        // Reached only when all ten lookups succeeded; the
                                                        // arguments follow the lookup order, with the root
                                                        // first.
                                                        return new FragmentUnblockCodeBinding((LinearLayoutCompat) viewRequireViewById, materialButton, constraintLayout, appCompatEditText, appCompatImageButton, appCompatImageButton2, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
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
                // getResourceName turns the stored ID into its package:type/entry name for the
                // message; it throws Resources.NotFoundException instead if these resources do not
                // know the ID.
                throw new NullPointerException("Missing required view with ID: ".concat(viewRequireViewById.getResources().getResourceName(i)));
            case 1:
                // Variant 1 follows the same pattern with six required children, including a
                // MimeBexPinInput; i2 plays the role of i.
                UnblockCreatePinFragment unblockCreatePinFragment = (UnblockCreatePinFragment) obj;
                G_2.o("fragment", unblockCreatePinFragment);
                View viewRequireViewById2 = unblockCreatePinFragment.X();
                // Starts at the first lookup's ID, so a missing first view is reported correctly.
                int i2 = 2131362008;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) T_2.e(viewRequireViewById2, 2131362008);
                if (constraintLayout2 != null) {
                    i2 = 2131362130;
                    AppCompatImageButton appCompatImageButton3 = (AppCompatImageButton) T_2.e(viewRequireViewById2, 2131362130);
                    if (appCompatImageButton3 != null) {
                        i2 = 2131362343;
                        MimeBexPinInput mimeBexPinInput = (MimeBexPinInput) T_2.e(viewRequireViewById2, 2131362343);
                        if (mimeBexPinInput != null) {
                            i2 = 2131362614;
                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) T_2.e(viewRequireViewById2, 2131362614);
                            if (appCompatTextView6 != null) {
                                i2 = 2131362615;
                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) T_2.e(viewRequireViewById2, 2131362615);
                                if (appCompatTextView7 != null) {
                                    i2 = 2131362616;
                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) T_2.e(viewRequireViewById2, 2131362616);
                                    if (appCompatTextView8 != null) {
                                        // All six lookups passed; the root is cast to
                                        // LinearLayoutCompat as in the code branch.
                                        return new FragmentUnblockCreatePinBinding((LinearLayoutCompat) viewRequireViewById2, constraintLayout2, appCompatImageButton3, mimeBexPinInput, appCompatTextView6, appCompatTextView7, appCompatTextView8);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewRequireViewById2.getResources().getResourceName(i2)));
            default:
                // Any variant other than 0 and 1 lands here and treats the argument as an
                // UnblockOfflineFragment.
                UnblockOfflineFragment unblockOfflineFragment = (UnblockOfflineFragment) obj;
                G_2.o("fragment", unblockOfflineFragment);
                View viewRequireViewById3 = unblockOfflineFragment.X();
                // Same tracking as i and i2: i3 is set before each lookup so the throw below names
                // the failing view.
                int i3 = 2131361939;
                MaterialButton materialButton2 = (MaterialButton) T_2.e(viewRequireViewById3, 2131361939);
                if (materialButton2 != null) {
                    i3 = 2131362009;
                    // This ConstraintLayout is checked only for presence. Its reference is dropped
                    // and not passed to the binding, yet its absence still throws.
                    if (((ConstraintLayout) T_2.e(viewRequireViewById3, 2131362009)) != null) {
                        i3 = 2131362131;
                        AppCompatImageButton appCompatImageButton4 = (AppCompatImageButton) T_2.e(viewRequireViewById3, 2131362131);
                        if (appCompatImageButton4 != null) {
                            i3 = 2131362204;
                            // Same presence-only check for this LinearLayoutCompat.
                            if (((LinearLayoutCompat) T_2.e(viewRequireViewById3, 2131362204)) != null) {
                                i3 = 2131362619;
                                AppCompatTextView appCompatTextView9 = (AppCompatTextView) T_2.e(viewRequireViewById3, 2131362619);
                                if (appCompatTextView9 != null) {
                                    i3 = 2131362620;
                                    // Presence-only check for this text view too; of the eight
                                    // lookups in this branch, five results reach the binding.
                                    if (((AppCompatTextView) T_2.e(viewRequireViewById3, 2131362620)) != null) {
                                        i3 = 2131362621;
                                        AppCompatTextView appCompatTextView10 = (AppCompatTextView) T_2.e(viewRequireViewById3, 2131362621);
                                        if (appCompatTextView10 != null) {
                                            i3 = 2131362622;
                                            AppCompatTextView appCompatTextView11 = (AppCompatTextView) T_2.e(viewRequireViewById3, 2131362622);
                                            if (appCompatTextView11 != null) {
                                                // Six arguments: the root plus the button, the image
                                                // button and the three text views kept above.
                                                return new FragmentUnblockOfflineBinding((LinearLayoutCompat) viewRequireViewById3, materialButton2, appCompatImageButton4, appCompatTextView9, appCompatTextView10, appCompatTextView11);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewRequireViewById3.getResources().getResourceName(i3)));
        }
    }
}
