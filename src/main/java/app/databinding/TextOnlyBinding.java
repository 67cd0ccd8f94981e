/*
 * Holds a text-only row's root and text view plus the int viewType it was built with, all fixed at
 * construction. getRoot returns the row's root.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a text-only row of the accounts list.
 */
public class TextOnlyBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatTextView textView;
    /**
     * viewType is stored as given, with no range check.
     */
    public final int viewType;

    public TextOnlyBinding(LinearLayoutCompat rootView, AppCompatTextView textView, int viewType) {
        this.rootView = rootView;
        this.textView = textView;
        this.viewType = viewType;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
