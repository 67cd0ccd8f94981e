package no.ixmevex.mobile.mimebex.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical layout whose children after the first (the header) are shown only while it is
 * expanded; toggle flips that.
 */
public class ExpansionLayout extends LinearLayout {
    private boolean expanded;

    public ExpansionLayout(Context context) {
        this(context, null);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }

    public void toggle() {
        setExpanded(!expanded);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setExpanded(expanded);
    }
}
