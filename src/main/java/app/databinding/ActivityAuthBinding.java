/*
 * Keeps the login-request activity's root layout and its progress layout and bar, each set once at
 * construction. getRoot gives the root as a ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the login-request activity.
 */
public class ActivityAuthBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayoutCompat progressLayout;
    public final ProgressBar progressBar;

    public ActivityAuthBinding(ConstraintLayout rootView, LinearLayoutCompat progressLayout, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
    }

    /**
     * The covariant return type lets callers use the root as a ConstraintLayout without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
