/*
 * Binds the biometry upgrade screen, whose root is a scroll view holding an enable button, a
 * not-now button, a title and a message. The inflate overloads create the layout and pass the root
 * to bind. bind looks up the four views below the root and throws at once, naming the id, for the
 * first one that is missing.
 */
package no.ixmevex.mobile.mimebex.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the upgrade-biometry screen (layout fragment_upgrade_biometry).
 */
public class FragmentUpgradeBiometryBinding implements ViewBinding {
    /**
     * Public here as well as through getRoot. bind casts the given view to NestedScrollView, so
     * any other root type fails with a ClassCastException.
     */
    public final NestedScrollView rootView;
    public final MaterialButton btnEnable;
    public final MaterialButton btnNotNow;
    public final AppCompatTextView tvMessage;
    public final AppCompatTextView tvTitle;

    public FragmentUpgradeBiometryBinding(NestedScrollView rootView, MaterialButton btnEnable, MaterialButton btnNotNow, AppCompatTextView tvMessage, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnEnable = btnEnable;
        this.btnNotNow = btnNotNow;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentUpgradeBiometryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attach set to false the parent only provides layout parameters. The root is added to it
     * afterwards when attachToParent is true, which requires a non-null parent.
     */
    public static FragmentUpgradeBiometryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(no.ixmevex.mobile.mimebex.R.layout.fragment_upgrade_biometry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUpgradeBiometryBinding bind(View rootView) {
        // ViewBindings.findChildViewById searches below the root and skips the root itself, so an
        // id on the root view would not count as found.
        MaterialButton btnEnable = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.upgrade_biometry_enable);
        // Each check throws straight away with its own id's resource name. The order enable, not
        // now, message, title therefore decides which missing view is reported.
        if (btnEnable == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.upgrade_biometry_enable));
        }
        MaterialButton btnNotNow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.upgrade_biometry_not_now);
        if (btnNotNow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.upgrade_biometry_not_now));
        }
        AppCompatTextView tvMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.upgrade_biometry_message);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.upgrade_biometry_message));
        }
        AppCompatTextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.ixmevex.mobile.mimebex.R.id.upgrade_biometry_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.ixmevex.mobile.mimebex.R.id.upgrade_biometry_title));
        }
        return new FragmentUpgradeBiometryBinding((NestedScrollView) rootView, btnEnable, btnNotNow, tvMessage, tvTitle);
    }
}
