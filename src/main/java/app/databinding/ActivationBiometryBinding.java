package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the activation biometry screen as the activation binder builds it.
 */
public class ActivationBiometryBinding extends databinding.FragmentActivationBiometryBinding {
    public ActivationBiometryBinding(NestedScrollView rootView, MaterialButton enableButton, MaterialButton notNowButton, AppCompatTextView titleText, AppCompatTextView messageText) {
        super(rootView, enableButton, notNowButton, titleText, messageText);
    }
}
