package decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** A thin divider line between the rows of a vertical list. */
public final class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
    }
}
