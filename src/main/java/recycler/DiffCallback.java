package recycler;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * Diff callback of the app's lists, whose items are immutable values: two rows show the same
 * item when they are equal, and then their contents are the same too.
 */
public abstract class DiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
