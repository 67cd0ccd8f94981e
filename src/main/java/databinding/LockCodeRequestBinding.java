/*
 * Holds the views of the request-lock-code screen: a scrolling root, the forgot button, an inner
 * constraint layout, the PIN input, a hint and a status text. The constructor stores each argument
 * unchanged, and getRoot returns the scroll view.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput;

/**
 * View binding of the request-lock-code screen.
 */
public class LockCodeRequestBinding implements ViewBinding {
    /**
     * The root is a NestedScrollView, so the view from getRoot scrolls as a whole. The layout
     * inside it is reached through clFragmentLockCodeRequest.
     */
    public final NestedScrollView rootView;
    public final MaterialButton forgotButton;
    public final ConstraintLayout clFragmentLockCodeRequest;
    public final MimeBexPinInput pinInput;
    public final AppCompatTextView hintView;
    public final AppCompatTextView tvStatus;

    public LockCodeRequestBinding(NestedScrollView rootView, MaterialButton forgotButton, ConstraintLayout clFragmentLockCodeRequest, MimeBexPinInput pinInput, AppCompatTextView hintView, AppCompatTextView tvStatus) {
        this.rootView = rootView;
        this.forgotButton = forgotButton;
        this.clFragmentLockCodeRequest = clFragmentLockCodeRequest;
        this.pinInput = pinInput;
        this.hintView = hintView;
        this.tvStatus = tvStatus;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
