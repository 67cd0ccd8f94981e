/*
 * Inflates the change-PIN screen's layout and keeps typed references to its seven required
 * children, including the custom PIN input, and its root. Inflation always goes through bind,
 * which looks the children up by ID one after another and stops at the first absent one with an
 * exception. As a result, every field of a constructed instance is non-null. The root is cast to
 * LinearLayoutCompat.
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

/** View binding of res/layout/fragment_settings_change_pin.xml (change-PIN screen). */
public final class FragmentSettingsChangePinBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatImageButton btnBack;
    public final ConstraintLayout clFragmentSettingsChangePin;
    public final MimeBexPinInput pinInput;
    public final AppCompatTextView tvError;
    public final AppCompatTextView tvInputTitle;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvTitle;

    public FragmentSettingsChangePinBinding(LinearLayoutCompat rootView, AppCompatImageButton btnBack, ConstraintLayout clFragmentSettingsChangePin, MimeBexPinInput pinInput, AppCompatTextView tvError, AppCompatTextView tvInputTitle, AppCompatTextView tvStatus, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.clFragmentSettingsChangePin = clFragmentSettingsChangePin;
        this.pinInput = pinInput;
        this.tvError = tvError;
        this.tvInputTitle = tvInputTitle;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved and nothing is
     * attached.
     */
    public static FragmentSettingsChangePinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsChangePinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's root rather than the parent. When
        // attaching is asked for, the view is added by hand afterwards.
        View root = inflater.inflate(R.layout.fragment_settings_change_pin, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsChangePinBinding bind(View rootView) {
        // Tracks the ID under lookup, so the exception below can name the view that was not found.
        int id;
        // Each failed lookup breaks out of this block past the return. If several views are
        // absent, only the first one in this order is reported.
        missingId: {
            id = R.id.ib_settings_change_pin_back;
            AppCompatImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.cl_fragment_settings_change_pin;
            ConstraintLayout clFragmentSettingsChangePin = rootView.findViewById(id);
            if (clFragmentSettingsChangePin == null) {
                break missingId;
            }
            id = R.id.pin_settings_change_pin;
            MimeBexPinInput pinInput = rootView.findViewById(id);
            if (pinInput == null) {
                break missingId;
            }
            id = R.id.tv_settings_change_pin_error;
            AppCompatTextView tvError = rootView.findViewById(id);
            if (tvError == null) {
                break missingId;
            }
            id = R.id.tv_settings_change_pin_input_title;
            AppCompatTextView tvInputTitle = rootView.findViewById(id);
            if (tvInputTitle == null) {
                break missingId;
            }
            id = R.id.tv_settings_change_pin_status;
            AppCompatTextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.tv_settings_change_pin_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // Throws a ClassCastException if the layout's root is some other view type.
            return new FragmentSettingsChangePinBinding((LinearLayoutCompat) rootView, btnBack, clFragmentSettingsChangePin, pinInput, tvError, tvInputTitle, tvStatus, tvTitle);
        }
        // For example, a layout without pin_settings_change_pin leaves id at
        // R.id.pin_settings_change_pin, and the message ends with its
        // "package:id/pin_settings_change_pin" resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
