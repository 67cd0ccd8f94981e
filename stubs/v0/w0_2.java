// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its R8 name (v0.w0_2),
// as the decompiled view holders extend it: field w is its itemView.
package v0;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class w0_2 extends RecyclerView.ViewHolder {
    public final View w;

    public w0_2(View itemView) {
        super(itemView);
        this.w = itemView;
    }
}
