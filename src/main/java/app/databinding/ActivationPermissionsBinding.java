/*
 * Hands the activation permissions screen's root, allow button, icon and two text views on to
 * FragmentActivationPermissionsBinding; it adds no members.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the activation permissions screen as the activation binder builds it.
 */
public class ActivationPermissionsBinding extends databinding.FragmentActivationPermissionsBinding {
    /**
     * The message text comes before the title text here and in the superclass call. Both are
     * AppCompatTextView, so the compiler cannot catch them swapped.
     */
    public ActivationPermissionsBinding(NestedScrollView rootView, MaterialButton allowButton, AppCompatImageView icon, AppCompatTextView messageText, AppCompatTextView titleText) {
        super(rootView, allowButton, icon, messageText, titleText);
    }
}
