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
    public final databinding.IncludedLayoutBinding included;
    public final ExpansionLayout expansionLayout;
    public final ConstraintLayout helpContainer;
    public final LinearLayoutCompat helpList;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView helpText;
    public final AppCompatTextView helpTitleView;

    public HomeAccountsBinding(ConstraintLayout rootView, databinding.IncludedLayoutBinding included, ExpansionLayout expansionLayout, ConstraintLayout helpContainer, LinearLayoutCompat helpList, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView emptyText, AppCompatTextView helpText, AppCompatTextView helpTitleView) {
        this.rootView = rootView;
        this.included = included;
        this.expansionLayout = expansionLayout;
        this.helpContainer = helpContainer;
        this.helpList = helpList;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyText = emptyText;
        this.helpText = helpText;
        this.helpTitleView = helpTitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
