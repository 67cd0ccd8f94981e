/*
 * Builds the view binding for one of seven activation screens from the fragment passed to invoke.
 * The variant fixed at construction decides which fragment type the argument is cast to, which
 * child IDs are looked up and which binding class is returned. Each branch looks up its required
 * children in a fixed order and records the ID it is about to seek, so the first missing child
 * ends the branch with a NullPointerException naming that resource. Some children are only checked
 * for presence and are not handed to the binding, but their absence still fails the bind. The
 * shared constants are the intended instances, one per screen.
 */
package app.activation;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.databinding.ActivationBiometryBinding;
import app.databinding.ActivationIntroBinding;
import app.databinding.ActivationOtpBinding;
import app.databinding.ActivationPermissionsBinding;
import app.databinding.ActivationPhoneBinding;
import app.databinding.ActivationPinBinding;
import app.databinding.ListBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import N3.G_2;

import no.ixmevex.mobile.mimebex.R;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationBiometry;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationIntroFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationOtpFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPermissionsFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPhoneFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPinCreateOrEnter;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexOTPInput;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput;

/* Creates the view binding of an activation screen from the view of its fragment. */
public final class ActivationViewBinder extends Lambda implements Function1 {
    /**
     * Variant 2: invoke expects an ActivationOtpFragment and returns an ActivationOtpBinding with
     * a LinearLayoutCompat root.
     */
    public static final ActivationViewBinder OTP = new ActivationViewBinder(2);

    /**
     * Variant 3: invoke expects an ActivationPermissionsFragment and returns an
     * ActivationPermissionsBinding.
     */
    public static final ActivationViewBinder PERMISSIONS = new ActivationViewBinder(3);

    /**
     * Variant 4: invoke expects a CountryChooseDialogFragment and returns a ListBinding. It is the
     * only branch that takes the root view from requireView.
     */
    public static final ActivationViewBinder COUNTRY_CHOOSER = new ActivationViewBinder(4);

    /**
     * Variant 5: invoke expects an ActivationPhoneFragment and returns an ActivationPhoneBinding
     * with twelve constructor arguments.
     */
    public static final ActivationViewBinder PHONE = new ActivationViewBinder(5);

    /**
     * Selects the switch branch in invoke. Values 0 to 5 have their own cases, and every other
     * value, 6 included, takes the PIN branch in default. The field is final, so an instance binds
     * exactly one kind of screen for its whole life.
     */
    public final int variant;

    /**
     * Variant 0: invoke expects an ActivationBiometry fragment and returns an
     * ActivationBiometryBinding.
     */
    public static final ActivationViewBinder BIOMETRY = new ActivationViewBinder(0);

    /**
     * Variant 1: invoke expects an ActivationIntroFragment and returns an ActivationIntroBinding.
     */
    public static final ActivationViewBinder INTRO = new ActivationViewBinder(1);

    /**
     * Variant 6 has no case of its own and reaches the PIN code through default. Another unused
     * number passed to the constructor would bind a PIN screen the same way.
     */
    public static final ActivationViewBinder PIN = new ActivationViewBinder(6);

    /**
     * Passes arity 1 to the Lambda base, which matches the single argument of Function1.invoke.
     */
    public ActivationViewBinder(int variant) {
        super(1);
        this.variant = variant;
    }

    /**
     * The argument is cast to the fragment type of the chosen variant. Passing a fragment of
     * another screen fails with ClassCastException before any lookup. A returned binding always
     * holds every child its constructor takes, because each one was null-checked first.
     */
    @Override
    public final Object invoke(Object obj) {
        // Holds the ID being sought at each step. When a lookup returns null, the throw reports
        // exactly that child. For example, if activationIntroAuthButton exists but
        // activationIntroImage does not, the message names the image.
        int iBindViewById;
        switch (this.variant) {
            case 0:
                ActivationBiometry activationBiometry = (ActivationBiometry) obj;
                G_2.o("fragment", activationBiometry);
                View view = activationBiometry.X();
                // The biometry branch tracks the current ID in its own local i, which is copied
                // into iBindViewById only on failure.
                int i = R.id.activationBiometryAuthButton;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.activationBiometryAuthButton);
                if (materialButton != null) {
                    i = R.id.activationBiometrySkipButton;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.activationBiometrySkipButton);
                    if (materialButton2 != null) {
                        i = R.id.activation_biometry_supported_icon_open_tick;
                        // Both tick icons are required to be present but are not kept; the binding
                        // never exposes them.
                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.activation_biometry_supported_icon_open_tick)) != null) {
                            i = R.id.activation_biometry_supported_icon_tick;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.activation_biometry_supported_icon_tick)) != null) {
                                i = R.id.activationBiometryTextView;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.activationBiometryTextView);
                                if (appCompatTextView != null) {
                                    i = R.id.activationBiometrySubtitleTextView;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.activationBiometrySubtitleTextView);
                                    if (appCompatTextView2 != null) {
                                        // The root view itself is cast to NestedScrollView. If the
                                        // biometry layout's root is any other type, this throws
                                        // ClassCastException even after every child was found.
                                        return new ActivationBiometryBinding((NestedScrollView) view, materialButton, materialButton2, appCompatTextView, appCompatTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the nested lookups returned null. i then still holds
                // the ID of that lookup.
                iBindViewById = i;
                // getResourceName turns the numeric ID into its full resource name for the
                // message. Every branch ends in a throw like this one, so invoke never returns
                // null.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(iBindViewById)));
            case 1:
                ActivationIntroFragment activationIntroFragment = (ActivationIntroFragment) obj;
                G_2.o("fragment", activationIntroFragment);
                View view2 = activationIntroFragment.X();
                // Lookups run in a fixed order: button, image, title text, web page text. Only the
                // first missing one is reported.
                iBindViewById = R.id.activationIntroAuthButton;
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view2, R.id.activationIntroAuthButton);
                if (materialButton3 != null) {
                    iBindViewById = R.id.activationIntroImage;
                    // The intro image must exist but is not passed to ActivationIntroBinding.
                    if (((AppCompatImageView) ViewBindings.findChildViewById(view2, R.id.activationIntroImage)) != null) {
                        iBindViewById = R.id.activationIntroTextView;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view2, R.id.activationIntroTextView);
                        if (appCompatTextView3 != null) {
                            iBindViewById = R.id.activationIntroWebPageTextView;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view2, R.id.activationIntroWebPageTextView);
                            if (appCompatTextView4 != null) {
                                // The intro binding takes the root as NestedScrollView plus three
                                // children; the image checked above is not among them.
                                return new ActivationIntroBinding((NestedScrollView) view2, materialButton3, appCompatTextView3, appCompatTextView4);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(iBindViewById)));
            case 2:
                ActivationOtpFragment activationOtpFragment = (ActivationOtpFragment) obj;
                G_2.o("fragment", activationOtpFragment);
                View view3 = activationOtpFragment.X();
                // The OTP branch has the longest chain. Twelve lookups must all succeed before the
                // binding is built.
                iBindViewById = R.id.OtpAuthContinueButton;
                MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(view3, R.id.OtpAuthContinueButton);
                if (materialButton4 != null) {
                    iBindViewById = R.id.OtpAuthGenerateNewCodeButton;
                    MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(view3, R.id.OtpAuthGenerateNewCodeButton);
                    if (materialButton5 != null) {
                        iBindViewById = R.id.otpAuthIdHeader;
                        // The header is kept as a ConstraintLayout field of the binding. The
                        // layout must declare this ID as a ConstraintLayout or the cast fails.
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view3, R.id.otpAuthIdHeader);
                        if (constraintLayout != null) {
                            iBindViewById = R.id.otpBackButton;
                            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view3, R.id.otpBackButton);
                            if (appCompatImageButton != null) {
                                // The logo and the landscape layout are checked for presence but
                                // not kept. Removing either from the layout breaks binding even
                                // though no code uses them through the binding.
                                iBindViewById = R.id.logo;
                                if (((AppCompatImageView) ViewBindings.findChildViewById(view3, R.id.logo)) != null) {
                                    iBindViewById = R.id.otpPageLandscapeLayout;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(view3, R.id.otpPageLandscapeLayout)) != null) {
                                        iBindViewById = R.id.otp_view;
                                        // The view under this ID must be a MimeBexOTPInput; an
                                        // ordinary text field here would fail the cast.
                                        MimeBexOTPInput mimeBexOTPInput = (MimeBexOTPInput) ViewBindings.findChildViewById(view3, R.id.otp_view);
                                        if (mimeBexOTPInput != null) {
                                            iBindViewById = R.id.textOtpTitle;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view3, R.id.textOtpTitle);
                                            if (appCompatTextView5 != null) {
                                                iBindViewById = R.id.textViewCode;
                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view3, R.id.textViewCode);
                                                if (appCompatTextView6 != null) {
                                                    iBindViewById = R.id.textViewCodeName;
                                                    AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view3, R.id.textViewCodeName);
                                                    if (appCompatTextView7 != null) {
                                                        iBindViewById = R.id.textViewCodeOtpAuthDateTime;
                                                        AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view3, R.id.textViewCodeOtpAuthDateTime);
                                                        if (appCompatTextView8 != null) {
                                                            iBindViewById = R.id.textViewCodeOtpAuthLocation;
                                                            AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view3, R.id.textViewCodeOtpAuthLocation);
                                                            if (appCompatTextView9 != null) {
                                                                iBindViewById = R.id.textViewCodeOtpAuthMessage;
                                                                AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(view3, R.id.textViewCodeOtpAuthMessage);
                                                                if (appCompatTextView10 != null) {
                                                                    // Unlike the other activation screens, the OTP root
                                                                    // is cast to LinearLayoutCompat. The argument order
                                                                    // must match the ActivationOtpBinding constructor:
                                                                    // buttons, header, back button, OTP input, then the
                                                                    // six text views.
                                                                    return new ActivationOtpBinding((LinearLayoutCompat) view3, materialButton4, materialButton5, constraintLayout, appCompatImageButton, mimeBexOTPInput, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10);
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
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view3.getResources().getResourceName(iBindViewById)));
            case 3:
                ActivationPermissionsFragment activationPermissionsFragment = (ActivationPermissionsFragment) obj;
                G_2.o("fragment", activationPermissionsFragment);
                View view4 = activationPermissionsFragment.X();
                iBindViewById = R.id.activationPermissionsContinueButton;
                MaterialButton materialButton6 = (MaterialButton) ViewBindings.findChildViewById(view4, R.id.activationPermissionsContinueButton);
                if (materialButton6 != null) {
                    iBindViewById = R.id.activationPermissionsIcon;
                    // The permissions icon is kept in the binding, unlike the logo checked next,
                    // which is only required to exist.
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view4, R.id.activationPermissionsIcon);
                    if (appCompatImageView != null) {
                        iBindViewById = R.id.logo;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(view4, R.id.logo)) != null) {
                            iBindViewById = R.id.activationPermissionsTextView;
                            AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(view4, R.id.activationPermissionsTextView);
                            if (appCompatTextView12 != null) {
                                iBindViewById = R.id.activationPermissionsTitleTextView;
                                AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewBindings.findChildViewById(view4, R.id.activationPermissionsTitleTextView);
                                if (appCompatTextView13 != null) {
                                    // The root is a NestedScrollView, followed by the button, the
                                    // icon and both text views in the order they were looked up.
                                    return new ActivationPermissionsBinding((NestedScrollView) view4, materialButton6, appCompatImageView, appCompatTextView12, appCompatTextView13);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view4.getResources().getResourceName(iBindViewById)));
            case 4:
                CountryChooseDialogFragment countryChooseDialogFragment = (CountryChooseDialogFragment) obj;
                G_2.o("fragment", countryChooseDialogFragment);
                // requireView throws IllegalStateException when the dialog fragment has no view
                // yet or any longer. invoke therefore has to run between view creation and view
                // destruction.
                View view5 = countryChooseDialogFragment.requireView();
                iBindViewById = R.id.choose_country_config_appbar;
                // The app bar must be present but is not passed to ListBinding, which receives
                // only the progress bar, the list and the toolbar.
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view5, R.id.choose_country_config_appbar);
                if (appBarLayout != null) {
                    iBindViewById = R.id.choose_country_config_progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view5, R.id.choose_country_config_progress_bar);
                    if (progressBar != null) {
                        iBindViewById = R.id.country_selector_rv;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view5, R.id.country_selector_rv);
                        if (recyclerView != null) {
                            iBindViewById = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view5, R.id.toolbar);
                            if (toolbar != null) {
                                // The dialog layout's root must be a ConstraintLayout for this
                                // cast.
                                return new ListBinding((ConstraintLayout) view5, progressBar, recyclerView, toolbar);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view5.getResources().getResourceName(iBindViewById)));
            case 5:
                ActivationPhoneFragment activationPhoneFragment = (ActivationPhoneFragment) obj;
                G_2.o("fragment", activationPhoneFragment);
                View view6 = activationPhoneFragment.X();
                // The phone branch requires twelve children in all, three of which (header, flag
                // image and logo) are checked but not kept.
                iBindViewById = R.id.activation_country_selector_button;
                MaterialButton materialButton7 = (MaterialButton) ViewBindings.findChildViewById(view6, R.id.activation_country_selector_button);
                if (materialButton7 != null) {
                    iBindViewById = R.id.activation_title_text_view;
                    // The view under activation_title_text_view is cast to ConstraintLayout, so
                    // the layout has to declare it as one despite the ID.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view6, R.id.activation_title_text_view);
                    if (constraintLayout2 != null) {
                        iBindViewById = R.id.activationPhoneAuthHeader;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(view6, R.id.activationPhoneAuthHeader)) != null) {
                            iBindViewById = R.id.activationPhoneNumber;
                            // The number field is an AppCompatEditText. A plain EditText without
                            // the AppCompat type would fail this cast.
                            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view6, R.id.activationPhoneNumber);
                            if (appCompatEditText != null) {
                                iBindViewById = R.id.clearTextButton;
                                AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(view6, R.id.clearTextButton);
                                if (appCompatImageButton2 != null) {
                                    iBindViewById = R.id.phone_number_flag;
                                    if (((AppCompatImageView) ViewBindings.findChildViewById(view6, R.id.phone_number_flag)) != null) {
                                        iBindViewById = R.id.logo;
                                        if (((AppCompatImageView) ViewBindings.findChildViewById(view6, R.id.logo)) != null) {
                                            iBindViewById = R.id.phone_number_selected_country;
                                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view6, R.id.phone_number_selected_country);
                                            if (linearLayoutCompat != null) {
                                                iBindViewById = R.id.phone_number_selected_country_container;
                                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view6, R.id.phone_number_selected_country_container);
                                                if (linearLayoutCompat2 != null) {
                                                    iBindViewById = R.id.phone_number_submit_button;
                                                    // phone_number_submit_button is bound as an
                                                    // AppCompatTextView, not a MaterialButton, so its
                                                    // declared type in the layout must be a text view.
                                                    AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewBindings.findChildViewById(view6, R.id.phone_number_submit_button);
                                                    if (appCompatTextView14 != null) {
                                                        iBindViewById = R.id.phone_number_text_field_name;
                                                        AppCompatTextView appCompatTextView15 = (AppCompatTextView) ViewBindings.findChildViewById(view6, R.id.phone_number_text_field_name);
                                                        if (appCompatTextView15 != null) {
                                                            iBindViewById = R.id.phone_number_text_field_selected_country_emoji_flag;
                                                            // The emoji flag needs the EmojiAppCompatTextView
                                                            // type; a plain AppCompatTextView under this ID
                                                            // fails the cast.
                                                            EmojiAppCompatTextView emojiAppCompatTextView = (EmojiAppCompatTextView) ViewBindings.findChildViewById(view6, R.id.phone_number_text_field_selected_country_emoji_flag);
                                                            if (emojiAppCompatTextView != null) {
                                                                iBindViewById = R.id.phone_number_text_field_selected_country_icon;
                                                                AppCompatTextView appCompatTextView16 = (AppCompatTextView) ViewBindings.findChildViewById(view6, R.id.phone_number_text_field_selected_country_icon);
                                                                if (appCompatTextView16 != null) {
                                                                    iBindViewById = R.id.phone_number_text_field_selected_country_text;
                                                                    AppCompatTextView appCompatTextView17 = (AppCompatTextView) ViewBindings.findChildViewById(view6, R.id.phone_number_text_field_selected_country_text);
                                                                    if (appCompatTextView17 != null) {
                                                                        // The root view is cast to NestedScrollView, and the
                                                                        // eleven children follow in the order they were
                                                                        // looked up.
                                                                        return new ActivationPhoneBinding((NestedScrollView) view6, materialButton7, constraintLayout2, appCompatEditText, appCompatImageButton2, linearLayoutCompat, linearLayoutCompat2, appCompatTextView14, appCompatTextView15, emojiAppCompatTextView, appCompatTextView16, appCompatTextView17);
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
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view6.getResources().getResourceName(iBindViewById)));
            default:
                // Handles variant 6 and any other value outside 0 to 5. The argument must then be
                // an ActivationPinCreateOrEnter fragment.
                ActivationPinCreateOrEnter activationPinCreateOrEnter = (ActivationPinCreateOrEnter) obj;
                G_2.o("fragment", activationPinCreateOrEnter);
                View view7 = activationPinCreateOrEnter.X();
                iBindViewById = R.id.activationPinAuthContinueButton;
                MaterialButton materialButton8 = (MaterialButton) ViewBindings.findChildViewById(view7, R.id.activationPinAuthContinueButton);
                if (materialButton8 != null) {
                    iBindViewById = R.id.activationPinAuthHeader;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view7, R.id.activationPinAuthHeader);
                    if (constraintLayout3 != null) {
                        iBindViewById = R.id.activationPinBackButton;
                        // The back control is bound as an AppCompatImageView, not an image button
                        // as on the OTP screen.
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view7, R.id.activationPinBackButton);
                        if (appCompatImageView2 != null) {
                            iBindViewById = R.id.activationPinLogo;
                            // The PIN logo is required but not kept in ActivationPinBinding.
                            if (((AppCompatImageView) ViewBindings.findChildViewById(view7, R.id.activationPinLogo)) != null) {
                                iBindViewById = R.id.pin;
                                // The ID pin must refer to a MimeBexPinInput, or the cast fails.
                                MimeBexPinInput mimeBexPinInput = (MimeBexPinInput) ViewBindings.findChildViewById(view7, R.id.pin);
                                if (mimeBexPinInput != null) {
                                    iBindViewById = R.id.pinTextReasons;
                                    AppCompatTextView appCompatTextView18 = (AppCompatTextView) ViewBindings.findChildViewById(view7, R.id.pinTextReasons);
                                    if (appCompatTextView18 != null) {
                                        iBindViewById = R.id.textCreate;
                                        AppCompatTextView appCompatTextView19 = (AppCompatTextView) ViewBindings.findChildViewById(view7, R.id.textCreate);
                                        if (appCompatTextView19 != null) {
                                            iBindViewById = R.id.textPinTitle;
                                            AppCompatTextView appCompatTextView20 = (AppCompatTextView) ViewBindings.findChildViewById(view7, R.id.textPinTitle);
                                            if (appCompatTextView20 != null) {
                                                iBindViewById = R.id.textSlashHotP;
                                                AppCompatTextView appCompatTextView21 = (AppCompatTextView) ViewBindings.findChildViewById(view7, R.id.textSlashHotP);
                                                if (appCompatTextView21 != null) {
                                                    // The binding takes the NestedScrollView root and
                                                    // eight children. The logo checked above is left
                                                    // out.
                                                    return new ActivationPinBinding((NestedScrollView) view7, materialButton8, constraintLayout3, appCompatImageView2, mimeBexPinInput, appCompatTextView18, appCompatTextView19, appCompatTextView20, appCompatTextView21);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view7.getResources().getResourceName(iBindViewById)));
        }
    }
}
