/*
 * Binds the unblock-code screen's layout to typed fields, so callers reach its ten views without
 * repeated lookups. The static inflate overloads build the view tree and hand its root to bind.
 * bind looks up each required view by id and either returns a binding holding them all or throws,
 * naming the first id it could not find. The root stays private behind getRoot, and the child
 * views are public final fields set once in the constructor.
 */
package no.ixmevex.mobile.mimebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import no.ixmevex.mobile.mimebex.R;

/** View binding of res/layout/fragment_unblock_code.xml (unblock code step). */
public final class FragmentUnblockCodeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * bind casts the given view to this type, so a root of another type fails with a
     * ClassCastException rather than the missing-view error.
     */
    private final LinearLayoutCompat rootView;

    public final MaterialButton btnContinue;
    public final ConstraintLayout clFragmentUnblockCode;
    public final AppCompatEditText etFragmentUnblockCode;
    public final AppCompatImageButton btnBack;
    public final AppCompatImageButton btnClear;
    public final AppCompatTextView tvError;
    public final AppCompatTextView tvHelp;
    public final AppCompatTextView tvMessage;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvTitle;

    /**
     * Only stores the views it is given and checks none of them; bind is the path that guarantees
     * each is non-null.
     */
    public FragmentUnblockCodeBinding(LinearLayoutCompat rootView, MaterialButton btnContinue, ConstraintLayout clFragmentUnblockCode, AppCompatEditText etFragmentUnblockCode, AppCompatImageButton btnBack, AppCompatImageButton btnClear, AppCompatTextView tvError, AppCompatTextView tvHelp, AppCompatTextView tvMessage, AppCompatTextView tvStatus, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.clFragmentUnblockCode = clFragmentUnblockCode;
        this.etFragmentUnblockCode = etFragmentUnblockCode;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.tvError = tvError;
        this.tvHelp = tvHelp;
        this.tvMessage = tvMessage;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static FragmentUnblockCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so it only supplies layout
     * parameters for the root. The root is then added by hand when attachToParent is true, which
     * needs a non-null parent. The one-argument overload passes null and false, giving a detached
     * tree.
     */
    public static FragmentUnblockCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_unblock_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUnblockCodeBinding bind(View rootView) {
        int id;
        // Each step stores its id in id before searching, so a break leaves id naming exactly the
        // missing view. The checks run in order and stop at the first gap: if the error text is
        // absent, the help, message, status and title lookups never run.
        missingId: {
            id = R.id.btn_fragment_unblock_code_continue;
            MaterialButton btnContinue = rootView.findViewById(id);
            if (btnContinue == null) {
                break missingId;
            }
            id = R.id.cl_fragment_unblock_code;
            ConstraintLayout clFragmentUnblockCode = rootView.findViewById(id);
            if (clFragmentUnblockCode == null) {
                break missingId;
            }
            id = R.id.et_fragment_unblock_code;
            AppCompatEditText etFragmentUnblockCode = rootView.findViewById(id);
            if (etFragmentUnblockCode == null) {
                break missingId;
            }
            id = R.id.ib_fragment_unblock_code_back;
            AppCompatImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.ib_fragment_unblock_code_clear;
            AppCompatImageButton btnClear = rootView.findViewById(id);
            if (btnClear == null) {
                break missingId;
            }
            id = R.id.tv_fragment_unblock_code_error;
            AppCompatTextView tvError = rootView.findViewById(id);
            if (tvError == null) {
                break missingId;
            }
            id = R.id.tv_fragment_unblock_code_help;
            AppCompatTextView tvHelp = rootView.findViewById(id);
            if (tvHelp == null) {
                break missingId;
            }
            id = R.id.tv_fragment_unblock_code_message;
            AppCompatTextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.tv_fragment_unblock_code_status;
            AppCompatTextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.tv_fragment_unblock_code_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            return new FragmentUnblockCodeBinding((LinearLayoutCompat) rootView, btnContinue, clFragmentUnblockCode, etFragmentUnblockCode, btnBack, btnClear, tvError, tvHelp, tvMessage, tvStatus, tvTitle);
        }
        // Reached only through a break; the id's resource name becomes the exception message, so
        // the failure says which view the layout lacks.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
