/*
 * Holds the views of the unblock-code screen: a continue button, a content layout, the code text
 * field, back and clear buttons and five numbered text views, all under a vertical linear root.
 * The constructor only stores its arguments, and getRoot returns the root layout.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the unblock-code screen.
 */
public class UnblockCodeBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final MaterialButton continueButton;
    public final ConstraintLayout content;
    /**
     * codeInput is a plain AppCompatEditText rather than the PIN input the other lock screens use,
     * so the code is read as free text through its Editable.
     */
    public final AppCompatEditText codeInput;
    public final AppCompatImageButton backButton;
    /**
     * backButton and clearButton share one type and are adjacent arguments. A swap at a call site
     * compiles and exchanges their roles.
     */
    public final AppCompatImageButton clearButton;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;
    public final AppCompatTextView text3;
    public final AppCompatTextView text4;
    public final AppCompatTextView text5;

    public UnblockCodeBinding(LinearLayoutCompat rootView, MaterialButton continueButton, ConstraintLayout content, AppCompatEditText codeInput, AppCompatImageButton backButton, AppCompatImageButton clearButton, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.content = content;
        this.codeInput = codeInput;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
