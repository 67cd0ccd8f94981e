/*
 * Holds the activation permissions screen's allow button, icon, title and message under a
 * NestedScrollView root. It also exposes the same views a second time under other names.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the activation permissions screen.
 */
public class FragmentActivationPermissionsBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final MaterialButton allowButton;
    public final AppCompatImageView icon;
    public final AppCompatTextView messageText;
    public final AppCompatTextView titleText;
    /** The same views under the names the permission-result handler uses. */
    public final AppCompatTextView title;
    public final AppCompatTextView message;
    /**
     * settingsButton is the very object allowButton refers to, just as title and message are
     * titleText and messageText. A listener or text set through either name affects the one view.
     */
    public final MaterialButton settingsButton;

    /**
     * Only five views are passed in; the three alias fields are filled from them.
     */
    public FragmentActivationPermissionsBinding(NestedScrollView rootView, MaterialButton allowButton, AppCompatImageView icon, AppCompatTextView messageText, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.allowButton = allowButton;
        this.icon = icon;
        this.messageText = messageText;
        this.titleText = titleText;
        this.title = titleText;
        this.message = messageText;
        this.settingsButton = allowButton;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
