/*
 * Holds the activation biometry screen's enable and not-now buttons and its title and message
 * texts. The root is a NestedScrollView, so the content scrolls when it does not fit.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the activation biometry screen.
 */
public class FragmentActivationBiometryBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final MaterialButton enableButton;
    public final MaterialButton notNowButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;

    /**
     * Stores each view as given, without checks. The two buttons and the two texts share a type,
     * so a swapped pair in a call compiles unnoticed.
     */
    public FragmentActivationBiometryBinding(NestedScrollView rootView, MaterialButton enableButton, MaterialButton notNowButton, AppCompatTextView titleText, AppCompatTextView messageText) {
        this.rootView = rootView;
        this.enableButton = enableButton;
        this.notNowButton = notNowButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
