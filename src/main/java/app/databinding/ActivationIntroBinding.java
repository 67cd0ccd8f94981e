package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the activation intro screen as the activation binder builds it.
 */
public class ActivationIntroBinding extends databinding.FragmentActivationIntroBinding {
    public ActivationIntroBinding(NestedScrollView rootView, MaterialButton activateButton, AppCompatTextView messageText, AppCompatTextView webPageLink) {
        super(rootView, activateButton, messageText, webPageLink);
    }
}
