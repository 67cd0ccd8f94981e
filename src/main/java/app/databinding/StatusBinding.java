/*
 * Holds the status banner's root, icon and message views, each set once by the constructor.
 * getRoot returns the LinearLayoutCompat root with no cast needed.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the status banner (icon and message).
 */
public class StatusBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatImageView statusIconView;
    public final AppCompatTextView statusMessageView;

    /**
     * Arguments are stored without checks, so a null fails only when its field is used.
     */
    public StatusBinding(LinearLayoutCompat rootView, AppCompatImageView statusIconView, AppCompatTextView statusMessageView) {
        this.rootView = rootView;
        this.statusIconView = statusIconView;
        this.statusMessageView = statusMessageView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
