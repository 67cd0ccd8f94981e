/*
 * Holds the activation intro screen's activate button, message text and web page link text under a
 * scrolling NestedScrollView root.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the activation intro screen.
 */
public class FragmentActivationIntroBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final MaterialButton activateButton;
    public final AppCompatTextView messageText;
    public final AppCompatTextView webPageLink;

    /**
     * Takes the views in the order activate button, message, link. Because the two texts share a
     * type, callers must keep that order.
     */
    public FragmentActivationIntroBinding(NestedScrollView rootView, MaterialButton activateButton, AppCompatTextView messageText, AppCompatTextView webPageLink) {
        this.rootView = rootView;
        this.activateButton = activateButton;
        this.messageText = messageText;
        this.webPageLink = webPageLink;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
