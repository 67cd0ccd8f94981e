package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list view holders: a RecyclerView view holder on its row's root view. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
