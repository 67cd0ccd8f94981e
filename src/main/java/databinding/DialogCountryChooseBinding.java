/*
 * Holds the country chooser dialog's views under a ConstraintLayout root that getRoot returns: a
 * toolbar, a RecyclerView for the list and a progress bar.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the country chooser dialog.
 */
public class DialogCountryChooseBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    /**
     * A RecyclerView shows rows only once an adapter and a layout manager are set on it. This
     * binding sets neither.
     */
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public DialogCountryChooseBinding(ConstraintLayout rootView, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
