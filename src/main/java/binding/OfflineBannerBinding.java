/*
 * Holds the offline banner's LinearLayoutCompat root and its text view.
 */
package binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the offline banner.
 */
public class OfflineBannerBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatTextView text;

    public OfflineBannerBinding(LinearLayoutCompat rootView, AppCompatTextView text) {
        this.rootView = rootView;
        // The constructor stores the same layout in both rootView and root, so getRoot() and the
        // root field always return one object.
        this.root = rootView;
        this.text = text;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /** The banner's root view. */
    public final LinearLayoutCompat root;
}
