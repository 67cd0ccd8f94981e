/*
 * Binds the new-PIN screen of the unblock flow. The inflate overloads create the layout and pass
 * its root to bind, which finds six required views by id and builds the binding from them, or
 * throws naming the first one absent. A seventh view, the status text, is looked up by the
 * constructor itself and is not required. The root must be a LinearLayoutCompat, since bind casts
 * it.
 */
package no.ixmevex.mobile.mimebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput;

import no.ixmevex.mobile.mimebex.R;

/** View binding of res/layout/fragment_unblock_create_pin.xml (new PIN step of the unblock flow). */
public final class FragmentUnblockCreatePinBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayoutCompat rootView;

    public final ConstraintLayout clFragmentUnblockCreatePin;
    public final AppCompatImageButton btnClose;
    public final MimeBexPinInput pinFragmentUnblockCreatePin;
    public final AppCompatTextView tvError;
    public final AppCompatTextView tvInputTitle;
    public final AppCompatTextView tvTitle;
    /**
     * Unlike the other fields this one is optional. bind never checks it, so it is null when the
     * layout has no view with its id, and users must check before touching it.
     */
    public final AppCompatTextView tvStatus;

    /**
     * Takes the six required views but fills tvStatus by searching rootView itself. Even a binding
     * built directly rather than through bind therefore gets that view when it is present.
     */
    public FragmentUnblockCreatePinBinding(LinearLayoutCompat rootView, ConstraintLayout clFragmentUnblockCreatePin, AppCompatImageButton btnClose, MimeBexPinInput pinFragmentUnblockCreatePin, AppCompatTextView tvError, AppCompatTextView tvInputTitle, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clFragmentUnblockCreatePin = clFragmentUnblockCreatePin;
        this.btnClose = btnClose;
        this.pinFragmentUnblockCreatePin = pinFragmentUnblockCreatePin;
        this.tvError = tvError;
        this.tvInputTitle = tvInputTitle;
        this.tvTitle = tvTitle;
        this.tvStatus = rootView.findViewById(R.id.tv_fragment_unblock_create_pin_status);
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static FragmentUnblockCreatePinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against the parent with attach set to false lets the parent supply the root's
     * layout parameters. The root is added only when attachToParent is true, and then parent must
     * not be null.
     */
    public static FragmentUnblockCreatePinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_unblock_create_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUnblockCreatePinBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id at the missing view. The
        // checks run from the container down to the title and stop at the first view that is
        // missing.
        missingId: {
            id = R.id.cl_fragment_unblock_create_pin;
            ConstraintLayout clFragmentUnblockCreatePin = rootView.findViewById(id);
            if (clFragmentUnblockCreatePin == null) {
                break missingId;
            }
            id = R.id.ib_fragment_unblock_create_pin_close;
            AppCompatImageButton btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.pin_fragment_unblock_create_pin;
            MimeBexPinInput pinFragmentUnblockCreatePin = rootView.findViewById(id);
            if (pinFragmentUnblockCreatePin == null) {
                break missingId;
            }
            id = R.id.tv_fragment_unblock_create_pin_error;
            AppCompatTextView tvError = rootView.findViewById(id);
            if (tvError == null) {
                break missingId;
            }
            id = R.id.tv_fragment_unblock_create_pin_input_title;
            AppCompatTextView tvInputTitle = rootView.findViewById(id);
            if (tvInputTitle == null) {
                break missingId;
            }
            id = R.id.tv_fragment_unblock_create_pin_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            return new FragmentUnblockCreatePinBinding((LinearLayoutCompat) rootView, clFragmentUnblockCreatePin, btnClose, pinFragmentUnblockCreatePin, tvError, tvInputTitle, tvTitle);
        }
        // Turns the missing id into its resource name for the exception message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
