/*
 * Hands the main activity's root, send-logs button, progress layout, progress bar and logging text
 * view on to databinding.ActivityMainBinding. That class shares this simple name, so the fully
 * qualified name in the extends clause is what tells the two apart.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the main activity as ViewBindingFactory builds it.
 */
public class ActivityMainBinding extends databinding.ActivityMainBinding {
    public ActivityMainBinding(ConstraintLayout rootView, MaterialButton bActivityMainSendLogs, LinearLayoutCompat progressLayout, ProgressBar progressBar, AppCompatTextView tvActivityMainLogging) {
        super(rootView, bActivityMainSendLogs, progressLayout, progressBar, tvActivityMainLogging);
    }
}
