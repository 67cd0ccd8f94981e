/*
 * Builds and holds the enter-PIN dialog's views. inflate creates the dialog_pin_entry layout and
 * passes it to bind. bind looks up seven children by id, fails on the first one missing, and
 * constructs the binding from them. Callers use either inflate, which ends in bind, or bind on a
 * view they inflated themselves. Either way every field is non-null once a binding exists.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput;

/**
 * View binding of the enter-PIN dialog (layout dialog_pin_entry).
 */
public class PinEntryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout dialogLayout;
    public final AppCompatTextView errorView;
    public final MaterialButton forgotButton;
    public final LinearLayoutCompat keypad;
    public final AppCompatTextView messageText;
    public final MimeBexPinInput pinInput;
    public final AppCompatTextView titleView;

    public PinEntryBinding(ConstraintLayout rootView, ConstraintLayout dialogLayout, AppCompatTextView errorView, MaterialButton forgotButton, LinearLayoutCompat keypad, AppCompatTextView messageText, MimeBexPinInput pinInput, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.dialogLayout = dialogLayout;
        this.errorView = errorView;
        this.forgotButton = forgotButton;
        this.keypad = keypad;
        this.messageText = messageText;
        this.pinInput = pinInput;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the view is built with default layout parameters and is
     * never attached, which suits a dialog that sets its own content view.
     */
    public static PinEntryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching by hand after inflating with false keeps root as the inflated view rather than the
     * parent, and bind casts it to ConstraintLayout. When attachToParent is true, parent must not
     * be null.
     */
    public static PinEntryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(no.ixmevex.mobile.mimebex.R.layout.dialog_pin_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is checked in a fixed order: layout, error, forgot, keypad, message, input,
     * title. If two ids are missing, the message names only the first of them in that order.
     */
    public static PinEntryBinding bind(View rootView) {
        ConstraintLayout dialogLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.pin_dialog_layout);
        if (dialogLayout == null) {
            // getResourceName turns the numeric id into its full resource name so the exception
            // says which view is missing. It throws itself if the id is not in rootView's
            // resources.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.pin_dialog_layout));
        }
        AppCompatTextView errorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.pin_dialog_error);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.pin_dialog_error));
        }
        MaterialButton forgotButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.pin_dialog_forgot);
        if (forgotButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.pin_dialog_forgot));
        }
        LinearLayoutCompat keypad = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.pin_dialog_keypad);
        if (keypad == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.pin_dialog_keypad));
        }
        AppCompatTextView messageText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.pin_dialog_message);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.pin_dialog_message));
        }
        MimeBexPinInput pinInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.pin_dialog_input);
        if (pinInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.pin_dialog_input));
        }
        AppCompatTextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.pin_dialog_title);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.pin_dialog_title));
        }
        // The root is cast last, so a layout whose top element is not a ConstraintLayout passes
        // every lookup above and then throws ClassCastException here.
        return new PinEntryBinding((ConstraintLayout) rootView, dialogLayout, errorView, forgotButton, keypad, messageText, pinInput, titleView);
    }
}
