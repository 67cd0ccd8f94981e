// Stand-in for androidx.recyclerview.widget.ListAdapter under its R8 name (v0.M_2), as the
// decompiled adapter extends it: the callbacks it overrides under R8 names (b getItemId,
// c getItemViewType, e onBindViewHolder, g onCreateViewHolder) are called from the real ones;
// m is getItem.
package v0;

import android.view.ViewGroup;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class M_2 extends ListAdapter<Object, w0_2> {
    protected M_2(Object diffCallback) {
        super((DiffUtil.ItemCallback) diffCallback);
    }

    /** ListAdapter.getItem. */
    public final Object m(int position) {
        return getItem(position);
    }

    public long b(int position) {
        return super.getItemId(position);
    }

    public int c(int position) {
        return super.getItemViewType(position);
    }

    public abstract void e(w0_2 holder, int position);

    public abstract w0_2 g(RecyclerView parent, int viewType);

    @Override
    public long getItemId(int position) {
        return b(position);
    }

    @Override
    public int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public void onBindViewHolder(w0_2 holder, int position) {
        e(holder, position);
    }

    @Override
    public w0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }
}
