/*
 * Binds the offline-code screen of the unblock flow, which shows a code text and an expiry text
 * with finish and close controls. The inflate overloads create the layout and hand the root to
 * bind. bind requires eight views by id but keeps only five of them in the binding, and any
 * missing one makes it throw with that view's resource name.
 */
package no.ixmevex.mobile.mimebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.button.MaterialButton;

import no.ixmevex.mobile.mimebex.R;

/** View binding of res/layout/fragment_unblock_offline.xml (offline code step of the unblock flow). */
public final class FragmentUnblockOfflineBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayoutCompat rootView;

    public final MaterialButton btnFinish;
    public final AppCompatImageButton btnClose;
    public final AppCompatTextView tvFragmentUnblockOfflineCode;
    public final AppCompatTextView tvFragmentUnblockOfflineCodeExpire;
    public final AppCompatTextView tvTitle;

    /**
     * Stores the five views without checking them; bind is what ensures they are present and that
     * rootView is a LinearLayoutCompat.
     */
    public FragmentUnblockOfflineBinding(LinearLayoutCompat rootView, MaterialButton btnFinish, AppCompatImageButton btnClose, AppCompatTextView tvFragmentUnblockOfflineCode, AppCompatTextView tvFragmentUnblockOfflineCodeExpire, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.btnClose = btnClose;
        this.tvFragmentUnblockOfflineCode = tvFragmentUnblockOfflineCode;
        this.tvFragmentUnblockOfflineCodeExpire = tvFragmentUnblockOfflineCodeExpire;
        this.tvTitle = tvTitle;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static FragmentUnblockOfflineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent lends layout parameters to the inflated root without attaching it. The explicit
     * addView runs only when attachToParent is true, so it needs a non-null parent.
     */
    public static FragmentUnblockOfflineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_unblock_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUnblockOfflineBinding bind(View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the missing view. The order of
        // the checks decides which one is reported when several are absent.
        missingId: {
            id = R.id.btn_fragment_unblock_offline_finish;
            MaterialButton btnFinish = rootView.findViewById(id);
            if (btnFinish == null) {
                break missingId;
            }
            id = R.id.ib_fragment_unblock_offline_close;
            AppCompatImageButton btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.tv_fragment_unblock_offline_code;
            AppCompatTextView tvFragmentUnblockOfflineCode = rootView.findViewById(id);
            if (tvFragmentUnblockOfflineCode == null) {
                break missingId;
            }
            id = R.id.tv_fragment_unblock_offline_code_expire;
            AppCompatTextView tvFragmentUnblockOfflineCodeExpire = rootView.findViewById(id);
            if (tvFragmentUnblockOfflineCodeExpire == null) {
                break missingId;
            }
            id = R.id.tv_fragment_unblock_offline_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // These three views are only checked for presence and are not kept. The binding fails
            // if the container, the code row or the code description is missing, though callers
            // get no field for any of them.
            id = R.id.cl_fragment_unblock_offline;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.ll_fragment_unblock_offline_code;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.tv_fragment_unblock_offline_code_description;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }
            return new FragmentUnblockOfflineBinding((LinearLayoutCompat) rootView, btnFinish, btnClose, tvFragmentUnblockOfflineCode, tvFragmentUnblockOfflineCodeExpire, tvTitle);
        }
        // Reached only by a break; the resource name of the last id tried becomes the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
