/*
 * Holds the biometric prompt dialog's views as final fields. The constructor stores them as passed
 * in, and getRoot returns the ConstraintLayout root that the caller shows.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the biometric prompt dialog (layout dialog_biometric).
 */
public class BiometricDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * negativeButton is the only button here, and it is an AppCompatButton rather than the
     * MaterialButton the other dialog bindings use.
     */
    public final AppCompatButton negativeButton;
    public final AppCompatImageView iconView;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /**
     * The parameters come in the order description, subtitle, title, the reverse of the field
     * order. Since all three are AppCompatTextView, a call that swaps them compiles but binds the
     * wrong text.
     */
    public BiometricDialogBinding(ConstraintLayout rootView, AppCompatButton negativeButton, AppCompatImageView iconView, AppCompatTextView descriptionView, AppCompatTextView subtitleView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
