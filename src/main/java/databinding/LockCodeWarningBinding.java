/*
 * Holds the views of the lock-code warning screen as final fields: two action buttons, a back
 * button and five numbered text views under a constraint layout root. The constructor only stores
 * its arguments, and getRoot returns the first one.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the lock-code warning screen.
 */
public class LockCodeWarningBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * noThanksButton and usePinButton share a type and sit next to each other in the constructor.
     * An argument swap at a call site compiles and swaps which button gets which listener.
     */
    public final MaterialButton noThanksButton;
    public final MaterialButton usePinButton;
    public final AppCompatImageButton backButton;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;
    public final AppCompatTextView text3;
    public final AppCompatTextView text4;
    public final AppCompatTextView text5;

    public LockCodeWarningBinding(ConstraintLayout rootView, MaterialButton noThanksButton, MaterialButton usePinButton, AppCompatImageButton backButton, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5) {
        this.rootView = rootView;
        this.noThanksButton = noThanksButton;
        this.usePinButton = usePinButton;
        this.backButton = backButton;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
