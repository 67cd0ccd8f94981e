/*
 * Holds the PIN dialog's ConstraintLayout root and its MimeBexPinInput view, both final and set by
 * the constructor.
 */
package bindings;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput;

/**
 * View binding of the PIN dialog.
 */
public class PinDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The custom PIN entry view placed inside the root layout.
     */
    public final MimeBexPinInput pinInput;

    public PinDialogBinding(ConstraintLayout rootView, MimeBexPinInput pinInput) {
        this.rootView = rootView;
        this.pinInput = pinInput;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
