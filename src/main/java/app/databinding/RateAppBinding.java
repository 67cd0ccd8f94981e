/*
 * Passes the root, yes button, content, message and five star check boxes to RateAppDialogBinding.
 * It also keeps the not-now button, the yes button and the secondary and title texts in its own
 * fields.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * View binding of the rate-app dialog as the home screen builds it.
 */
public class RateAppBinding extends databinding.RateAppDialogBinding {
    public final MaterialButton notNowButton;
    public final MaterialButton yesButton;
    public final AppCompatTextView secondaryView;
    public final AppCompatTextView titleView;

    public RateAppBinding(ConstraintLayout rootView, MaterialButton notNowButton, MaterialButton yesButton, MaterialCheckBox star1, MaterialCheckBox star2, MaterialCheckBox star3, MaterialCheckBox star4, MaterialCheckBox star5, ConstraintLayout content, AppCompatTextView messageView, AppCompatTextView secondaryView, AppCompatTextView titleView) {
        // The superclass takes its arguments in a different order from this constructor, with the
        // yes button right after the root and the stars last. Edits must reorder the list rather
        // than copy it.
        super(rootView, yesButton, content, messageView, star1, star2, star3, star4, star5);
        this.notNowButton = notNowButton;
        // The yes button is passed up and also stored here, so both fields refer to the same view.
        this.yesButton = yesButton;
        this.secondaryView = secondaryView;
        this.titleView = titleView;
    }
}
