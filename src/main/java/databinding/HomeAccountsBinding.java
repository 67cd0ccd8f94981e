/*
 * Holds the accounts tab's views: a RecyclerView inside a SwipeRefreshLayout, title and message
 * texts for the no-accounts case, and a help section made of an expansion toggle, container, title
 * and rows. An offline panel is included as a nested IncludedLayoutBinding rather than a view.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import no.ixmevex.mobile.mimebex.ui.view.custom.ExpansionLayout;

/**
 * View binding of the accounts tab.
 */
public class HomeAccountsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * offlineDialog is itself a binding, so its views are reached through that binding's fields,
     * not through this one.
     */
    public final databinding.IncludedLayoutBinding offlineDialog;
    /** The help section's expansion toggle, which the help row's tap forwards to. */
    public final ExpansionLayout button;
    public final ConstraintLayout helpDialog;
    public final LinearLayoutCompat helpRows;
    public final RecyclerView rvFragmentHomeAccounts;
    /**
     * After a pull, SwipeRefreshLayout keeps showing its spinner until code sets refreshing back
     * to false.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AppCompatTextView helpTitle;
    public final AppCompatTextView tvFragmentHomeAccountsNoAccountsMessage;
    public final AppCompatTextView tvFragmentHomeAccountsNoAccountsTitle;

    /**
     * Takes ten parameters; after offlineDialog come the toggle, the help container and then the
     * rows. The three AppCompatTextViews come last, so swapping them compiles but binds the wrong
     * text.
     */
    public HomeAccountsBinding(ConstraintLayout rootView, databinding.IncludedLayoutBinding offlineDialog, ExpansionLayout button, ConstraintLayout helpDialog, LinearLayoutCompat helpRows, RecyclerView rvFragmentHomeAccounts, SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView helpTitle, AppCompatTextView tvFragmentHomeAccountsNoAccountsMessage, AppCompatTextView tvFragmentHomeAccountsNoAccountsTitle) {
        this.rootView = rootView;
        this.offlineDialog = offlineDialog;
        this.button = button;
        this.helpDialog = helpDialog;
        this.helpRows = helpRows;
        this.rvFragmentHomeAccounts = rvFragmentHomeAccounts;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.helpTitle = helpTitle;
        this.tvFragmentHomeAccountsNoAccountsMessage = tvFragmentHomeAccountsNoAccountsMessage;
        this.tvFragmentHomeAccountsNoAccountsTitle = tvFragmentHomeAccountsNoAccountsTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
