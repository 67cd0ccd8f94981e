/*
 * Holds the nine views of the activation PIN create-or-enter screen as public final fields, which
 * the constructor sets once from views the caller has already found. getRoot returns the scroll
 * view as the binding's top view.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput;

/**
 * View binding of the activation PIN create-or-enter screen.
 */
public class ActivationPinBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final MaterialButton continueButton;
    public final ConstraintLayout clFragmentActivationPinCreateOrEnter;
    public final AppCompatImageView backButton;
    public final MimeBexPinInput pinInput;
    public final AppCompatTextView hintView;
    public final AppCompatTextView messageText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView tvStatus;

    /**
     * Stores each argument as given with no null check, so a missing view shows up only when its
     * field is first used.
     */
    public ActivationPinBinding(NestedScrollView rootView, MaterialButton continueButton, ConstraintLayout clFragmentActivationPinCreateOrEnter, AppCompatImageView backButton, MimeBexPinInput pinInput, AppCompatTextView hintView, AppCompatTextView messageText, AppCompatTextView titleText, AppCompatTextView tvStatus) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.clFragmentActivationPinCreateOrEnter = clFragmentActivationPinCreateOrEnter;
        this.backButton = backButton;
        this.pinInput = pinInput;
        this.hintView = hintView;
        this.messageText = messageText;
        this.titleText = titleText;
        this.tvStatus = tvStatus;
    }

    /**
     * Narrows ViewBinding's View return type to NestedScrollView, so callers get the scroll view
     * without a cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
