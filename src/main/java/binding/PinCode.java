/*
 * Holds the views of the login-request screen: a scrolling root, the approve and deny buttons, and
 * text views for the title, merchant name, reference label and code, request time and timer. All
 * fields are final and set once by the constructor.
 */
package binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the login-request (auth) screen, built by auth.handlers.AuthViewBinder.
 */
public class PinCode implements ViewBinding {
    public final NestedScrollView rootView;
    public final AppCompatButton approveButton;
    public final AppCompatButton denyButton;
    public final AppCompatTextView merchantNameText;
    public final AppCompatTextView referenceCodeText;
    public final AppCompatTextView referenceLabelText;
    public final AppCompatTextView requestTimeText;
    public final AppCompatTextView timerText;
    public final AppCompatTextView titleText;

    /**
     * Seven of the arguments share the type AppCompatTextView, so a swapped pair still compiles
     * and only shows up as text in the wrong view; the order must match the assignments below.
     */
    public PinCode(NestedScrollView rootView, AppCompatButton approveButton, AppCompatButton denyButton, AppCompatTextView merchantNameText, AppCompatTextView referenceCodeText, AppCompatTextView referenceLabelText, AppCompatTextView requestTimeText, AppCompatTextView timerText, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.approveButton = approveButton;
        this.denyButton = denyButton;
        this.merchantNameText = merchantNameText;
        this.referenceCodeText = referenceCodeText;
        this.referenceLabelText = referenceLabelText;
        this.requestTimeText = requestTimeText;
        this.timerText = timerText;
        this.titleText = titleText;
    }

    /**
     * Returns the NestedScrollView given to the constructor.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
