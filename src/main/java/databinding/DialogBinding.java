/*
 * Binds the two-button message dialog. inflate builds the dialog_default layout and hands its root
 * to bind, which finds cancel, confirm, message and title by ID and throws a NullPointerException
 * naming the first one missing. bindCompact performs the same four lookups on a root that is
 * already inflated. Both methods cast that root to ConstraintLayout.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the two-button message dialog (dialog_default, and dialog_compact through bindCompact).
 */
public class DialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final AppCompatTextView messageView;
    public final AppCompatTextView titleView;

    public DialogBinding(ConstraintLayout rootView, MaterialButton cancelButton, MaterialButton confirmButton, AppCompatTextView messageView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the returned binding's root is detached and the
     * caller places it.
     */
    public static DialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching is wanted, because inflating with true would return the
        // parent rather than the new layout, and bind needs the layout's own root.
        View root = inflater.inflate(no.ixmevex.mobile.mimebex.R.layout.dialog_default, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBinding bind(View rootView) {
        // findChildViewById searches rootView's descendants for the ID and yields null when none
        // matches, so each required view is checked right after its lookup.
        MaterialButton cancelButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.dialogCancelButton);
        if (cancelButton == null) {
            // getResourceName turns the numeric ID into its full resource name for the message.
            // The checks run in the order cancel, confirm, message, title, so only the first
            // missing view is reported.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.dialogCancelButton));
        }
        MaterialButton confirmButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.dialogConfirmButton);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.dialogConfirmButton));
        }
        AppCompatTextView messageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.dialogMessage);
        if (messageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.dialogMessage));
        }
        AppCompatTextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.dialogTitle);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.dialogTitle));
        }
        // The cast throws ClassCastException when the root is not a ConstraintLayout, so bind only
        // suits layouts with that root type.
        return new DialogBinding((ConstraintLayout) rootView, cancelButton, confirmButton, messageView, titleView);
    }
    /**
     * Runs the same lookups and checks as bind, with the same four IDs. Any root passed in must
     * therefore hold all four views under those IDs and must itself be a ConstraintLayout.
     */
    public static DialogBinding bindCompact(View rootView) {
        MaterialButton cancelButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.dialogCancelButton);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.dialogCancelButton));
        }
        MaterialButton confirmButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.dialogConfirmButton);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.dialogConfirmButton));
        }
        AppCompatTextView messageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.dialogMessage);
        if (messageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.dialogMessage));
        }
        AppCompatTextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.dialogTitle);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.dialogTitle));
        }
        return new DialogBinding((ConstraintLayout) rootView, cancelButton, confirmButton, messageView, titleView);
    }
}
