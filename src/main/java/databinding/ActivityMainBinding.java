/*
 * Holds the main activity's views for direct field access. The constructor only stores the views
 * it is handed, with no lookup or null check, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the main activity.
 */
public class ActivityMainBinding implements ViewBinding {
    /**
     * Every field is final, so a binding stays tied to the one view tree it was built with. A new
     * tree needs a new binding.
     */
    public final ConstraintLayout rootView;
    public final MaterialButton bActivityMainSendLogs;
    public final LinearLayoutCompat progressLayout;
    public final ProgressBar progressBar;
    public final AppCompatTextView tvActivityMainLogging;

    public ActivityMainBinding(ConstraintLayout rootView, MaterialButton bActivityMainSendLogs, LinearLayoutCompat progressLayout, ProgressBar progressBar, AppCompatTextView tvActivityMainLogging) {
        this.rootView = rootView;
        this.bActivityMainSendLogs = bActivityMainSendLogs;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.tvActivityMainLogging = tvActivityMainLogging;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
