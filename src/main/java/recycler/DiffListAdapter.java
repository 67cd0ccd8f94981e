package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List adapter whose rows are created for the RecyclerView they are shown in (the parent of a
 * RecyclerView row is always the RecyclerView itself).
 */
public abstract class DiffListAdapter extends BaseAdapter {
    protected DiffListAdapter(DiffCallback diffCallback) {
        super(diffCallback);
    }

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
