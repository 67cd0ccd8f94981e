package recycler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/** Base of the app's list adapters: a ListAdapter that diffs submitted lists on a background thread. */
public abstract class BaseAdapter extends ListAdapter<Object, BaseViewHolder> {
    protected BaseAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    /** Turns on stable ids (getItemId), so rows keep their views across list updates. */
    public final void enableStableIds() {
        setHasStableIds(true);
    }
}
