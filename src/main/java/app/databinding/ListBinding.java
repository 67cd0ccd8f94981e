package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the country chooser dialog as the activation binder builds it.
 */
public class ListBinding extends databinding.DialogCountryChooseBinding {
    public ListBinding(ConstraintLayout rootView, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
        super(rootView, progressBar, recyclerView, toolbar);
    }
}
