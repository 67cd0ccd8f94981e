/*
 * Holds a text input dialog's edit field inside a FrameLayout root, together with an input type
 * number.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of a text input dialog.
 */
public class DialogInputBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextInputEditText textInputEditText;
    /**
     * Unlike the other fields, this is not a view. Neither the constructor nor getRoot applies it
     * to textInputEditText.
     */
    public final int inputType;

    public DialogInputBinding(FrameLayout rootView, TextInputEditText textInputEditText, int inputType) {
        this.rootView = rootView;
        this.textInputEditText = textInputEditText;
        this.inputType = inputType;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
