/*
 * Holds a merchant row's root layout, its button and three text views as fields fixed at
 * construction. getRoot returns the LinearLayoutCompat root.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of a merchant row with its unblock button.
 */
public class IncludedLayoutBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final MaterialButton button;
    public final AppCompatTextView title;
    public final AppCompatTextView details;
    public final AppCompatTextView status;

    /**
     * title, details and status share one type, so the compiler cannot check their argument order.
     */
    public IncludedLayoutBinding(LinearLayoutCompat rootView, MaterialButton button, AppCompatTextView title, AppCompatTextView details, AppCompatTextView status) {
        this.rootView = rootView;
        this.button = button;
        this.title = title;
        this.details = details;
        this.status = status;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
