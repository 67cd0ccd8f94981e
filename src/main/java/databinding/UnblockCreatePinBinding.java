/*
 * Holds the views of the unblock create-PIN screen: a content constraint layout, a back button,
 * the PIN input and three numbered text views under a linear layout root. The constructor stores
 * each argument as given, and getRoot returns that root.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput;

/**
 * View binding of the unblock create-PIN screen.
 */
public class UnblockCreatePinBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final ConstraintLayout content;
    public final AppCompatImageButton backButton;
    /**
     * This is the same custom PIN input type as on the lock-code screens, so a listener written
     * for one of those fits this field too.
     */
    public final MimeBexPinInput pinInput;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;
    public final AppCompatTextView text3;

    public UnblockCreatePinBinding(LinearLayoutCompat rootView, ConstraintLayout content, AppCompatImageButton backButton, MimeBexPinInput pinInput, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3) {
        this.rootView = rootView;
        this.content = content;
        this.backButton = backButton;
        this.pinInput = pinInput;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
