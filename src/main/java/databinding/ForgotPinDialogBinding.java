/*
 * Holds the forgot-PIN dialog's title, message and two buttons under a ConstraintLayout root. It
 * uses the same view types as DialogBinding but receives its views only through the constructor.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the forgot-PIN dialog.
 */
public class ForgotPinDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView messageView;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    /**
     * The parameter order is title, message, confirm, cancel, unlike DialogBinding's cancel,
     * confirm, message, title. A call copied between the two still compiles but binds the wrong
     * views.
     */
    public ForgotPinDialogBinding(ConstraintLayout rootView, AppCompatTextView titleView, AppCompatTextView messageView, MaterialButton confirmButton, MaterialButton cancelButton) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
