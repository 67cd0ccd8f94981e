/*
 * Inflates the dialog_compact layout and finds its four required child views by ID, returning a
 * binding whose fields expose them. Both inflate overloads end in bind, and bind fails fast if any
 * view is missing. The three-argument inflate never attaches during inflation; it adds the root to
 * the parent afterwards when asked, so bind always receives the inflated root itself.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the in-app update dialog (layout dialog_compact).
 */
public class InAppUpdateDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton cancelButton;
    public final AppCompatTextView message;
    /**
     * This field is filled from the dialogConfirmButton ID.
     */
    public final MaterialButton restartButton;
    public final AppCompatTextView title;

    public InAppUpdateDialogBinding(ConstraintLayout rootView, MaterialButton cancelButton, AppCompatTextView message, MaterialButton restartButton, AppCompatTextView title) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.message = message;
        this.restartButton = restartButton;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static InAppUpdateDialogBinding inflate(android.view.LayoutInflater inflater) {
        // Passes no parent and false, so the inflated root is left detached.
        return inflate(inflater, null, false);
    }

    public static InAppUpdateDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout's own root rather than the parent, which
        // bind then casts to ConstraintLayout.
        View root = inflater.inflate(no.ixmevex.mobile.mimebex.R.layout.dialog_compact, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InAppUpdateDialogBinding bind(View rootView) {
        // The views are looked up one by one. The first one that is absent throws a
        // NullPointerException naming its resource, and the lookups after it never run.
        MaterialButton cancelButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.dialogCancelButton);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.dialogCancelButton));
        }
        AppCompatTextView message = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.dialogMessage);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.dialogMessage));
        }
        MaterialButton restartButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.dialogConfirmButton);
        if (restartButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.dialogConfirmButton));
        }
        AppCompatTextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.dialogTitle);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.dialogTitle));
        }
        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new InAppUpdateDialogBinding((ConstraintLayout) rootView, cancelButton, message, restartButton, title);
    }
}
