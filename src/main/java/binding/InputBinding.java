/*
 * Holds a text input dialog's FrameLayout root and its TextInputEditText, both final and set by
 * the constructor; getRoot returns the frame.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of a text input dialog.
 */
public class InputBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * The edit field, reached directly without a view lookup.
     */
    public final TextInputEditText inputView;

    public InputBinding(FrameLayout rootView, TextInputEditText inputView) {
        this.rootView = rootView;
        this.inputView = inputView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
