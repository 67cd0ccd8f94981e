/*
 * Resolves one of two row colors for a BaseHomeViewHolder, using the context reached through that
 * holder; the holder's lazy color fields call c(), which picks the color by colorIndex.
 */
package app.home.listeners;

import android.content.Context;

public final class ColorLookup extends A5.k_2 implements functions.a_2 {

    /**
     * 0 selects the active color; any other value, including 1, selects the blocked color.
     */
    public final int colorIndex;
    public final BaseHomeViewHolder holder;

    public ColorLookup(BaseHomeViewHolder holder, int i) {
        super(0);
        this.colorIndex = i;
        this.holder = holder;
    }

    public final Integer resolveColor() {
        switch (colorIndex) {
            case 0:
                {
                    // Color for active accounts
                    Context context = holder.w.getContext();
                    Object lock = B.j_2.a;
                    return B.d_2.a(context, 2131099699);
                }
            default:
                {
                    // Color for blocked accounts
                    Context context = holder.w.getContext();
                    Object lock = B.j_2.a;
                    return B.d_2.a(context, 2131099717);
                }
        }
    }

    @Override
    public final Object c() {
        // Both branches call resolveColor, which does its own switch on colorIndex.
        switch (colorIndex) {
            case 0:
                return resolveColor();
            default:
                return resolveColor();
        }
    }
}
