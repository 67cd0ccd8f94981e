/*
 * Holds the views of the create-lock-code screen as final fields: the root and an inner constraint
 * layout, a back button, the PIN input, four numbered text views and a status text. The
 * constructor only stores what it is given, so the caller must find the views itself. getRoot
 * returns the first argument.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput;

/**
 * View binding of the create-lock-code screen.
 */
public class LockCodeCreateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clFragmentLockCodeCreate;
    public final AppCompatImageButton backButton;
    public final MimeBexPinInput pinInput;
    /**
     * The four numbered text views share one type and are stored in argument order. Swapping two
     * arguments at a call site therefore compiles and swaps the fields without any error.
     */
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;
    public final AppCompatTextView text3;
    public final AppCompatTextView text4;
    public final AppCompatTextView tvStatus;

    public LockCodeCreateBinding(ConstraintLayout rootView, ConstraintLayout clFragmentLockCodeCreate, AppCompatImageButton backButton, MimeBexPinInput pinInput, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView tvStatus) {
        this.rootView = rootView;
        this.clFragmentLockCodeCreate = clFragmentLockCodeCreate;
        this.backButton = backButton;
        this.pinInput = pinInput;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.tvStatus = tvStatus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
