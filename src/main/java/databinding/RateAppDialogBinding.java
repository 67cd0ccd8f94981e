/*
 * Holds the views of the rate-app dialog as final fields: an action button, an inner constraint
 * layout, a message text and five star check boxes under a constraint layout root. The constructor
 * stores each argument unchanged, and getRoot returns the root.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * View binding of the rate-app dialog.
 */
public class RateAppDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton actionButton;
    public final ConstraintLayout clDialogRateApp;
    public final AppCompatTextView messageView;
    /**
     * The stars are separate check boxes numbered one to five in argument order, so any rule
     * linking them, such as checking every star up to the one tapped, has to be applied by the
     * code using the binding.
     */
    public final MaterialCheckBox star1;
    public final MaterialCheckBox star2;
    public final MaterialCheckBox star3;
    public final MaterialCheckBox star4;
    public final MaterialCheckBox star5;

    public RateAppDialogBinding(ConstraintLayout rootView, MaterialButton actionButton, ConstraintLayout clDialogRateApp, AppCompatTextView messageView, MaterialCheckBox star1, MaterialCheckBox star2, MaterialCheckBox star3, MaterialCheckBox star4, MaterialCheckBox star5) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.clDialogRateApp = clDialogRateApp;
        this.messageView = messageView;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
