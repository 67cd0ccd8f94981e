/*
 * Hands the activation phone screen's root, get-code button, input layout, number field, clear
 * button, region picker and container, flag and text views on to FragmentActivationPhoneBinding;
 * it adds no members.
 */
package app.databinding;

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
 * View binding of the activation phone number screen as the activation binder builds it.
 */
public class ActivationPhoneBinding extends databinding.FragmentActivationPhoneBinding {
    /**
     * Four AppCompatTextView parameters share a type, as do the two LinearLayoutCompat ones, so
     * the compiler cannot catch a swap. The order here must stay the same as in the superclass
     * call.
     */
    public ActivationPhoneBinding(NestedScrollView rootView, MaterialButton getCodeButton, ConstraintLayout clFragmentActivationPhone, AppCompatEditText etFragmentActivationPhone, AppCompatImageButton clearButton, LinearLayoutCompat regionPicker, LinearLayoutCompat regionContainer, AppCompatTextView errorText, AppCompatTextView messageText, EmojiAppCompatTextView flagEmoji, AppCompatTextView countryCodeText, AppCompatTextView regionName) {
        super(rootView, getCodeButton, clFragmentActivationPhone, etFragmentActivationPhone, clearButton, regionPicker, regionContainer, errorText, messageText, flagEmoji, countryCodeText, regionName);
    }
}
