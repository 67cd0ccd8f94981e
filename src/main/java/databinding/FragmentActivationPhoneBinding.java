/*
 * Holds the activation phone number screen's views under a NestedScrollView root that getRoot
 * returns. These are the number field and its clear button, the region picker and region
 * container, a flag emoji text, a country code text, a get-code button, and texts for message,
 * help and errors.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the activation phone number screen.
 */
public class FragmentActivationPhoneBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final MaterialButton getCodeButton;
    public final ConstraintLayout clFragmentActivationPhone;
    /**
     * This is the only editable view in the binding; the other text fields are AppCompatTextViews,
     * which do not take typed input by default.
     */
    public final AppCompatEditText etFragmentActivationPhone;
    public final AppCompatImageButton clearButton;
    /**
     * The region picker and the region container are both LinearLayoutCompat, and the constructor
     * takes the picker first. Swapping them in a call compiles unnoticed.
     */
    public final LinearLayoutCompat regionPicker;
    public final LinearLayoutCompat regionContainer;
    public final AppCompatTextView errorText;
    public final AppCompatTextView messageText;
    /**
     * An EmojiAppCompatTextView from androidx.emoji draws its emoji through the EmojiCompat
     * library, unlike the plain text views here.
     */
    public final EmojiAppCompatTextView flagEmoji;
    public final AppCompatTextView countryCodeText;
    public final AppCompatTextView helpText;

    /**
     * Takes twelve parameters in field order. Four of them are AppCompatTextView, so the texts in
     * particular must be passed in exactly that order.
     */
    public FragmentActivationPhoneBinding(NestedScrollView rootView, MaterialButton getCodeButton, ConstraintLayout clFragmentActivationPhone, AppCompatEditText etFragmentActivationPhone, AppCompatImageButton clearButton, LinearLayoutCompat regionPicker, LinearLayoutCompat regionContainer, AppCompatTextView errorText, AppCompatTextView messageText, EmojiAppCompatTextView flagEmoji, AppCompatTextView countryCodeText, AppCompatTextView helpText) {
        this.rootView = rootView;
        this.getCodeButton = getCodeButton;
        this.clFragmentActivationPhone = clFragmentActivationPhone;
        this.etFragmentActivationPhone = etFragmentActivationPhone;
        this.clearButton = clearButton;
        this.regionPicker = regionPicker;
        this.regionContainer = regionContainer;
        this.errorText = errorText;
        this.messageText = messageText;
        this.flagEmoji = flagEmoji;
        this.countryCodeText = countryCodeText;
        this.helpText = helpText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
