package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a page of the tips pager (layout item_home_tip).
 */
public class HomeTipBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatTextView tipText;

    public HomeTipBinding(LinearLayoutCompat rootView, AppCompatTextView tipText) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static HomeTipBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeTipBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(no.ixmevex.mobile.mimebex.R.layout.item_home_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeTipBinding bind(View rootView) {
        AppCompatTextView tipText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.home_tip_text);
        if (tipText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.home_tip_text));
        }
        return new HomeTipBinding((LinearLayoutCompat) rootView, tipText);
    }

    public LinearLayoutCompat getRootView() {
        return rootView;
    }
}
