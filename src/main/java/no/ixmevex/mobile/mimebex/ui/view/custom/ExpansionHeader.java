package no.ixmevex.mobile.mimebex.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The clickable header row of an {@link ExpansionLayout}. */
public class ExpansionHeader extends LinearLayout {
    /** Read by callers to make sure the class is initialised; carries no meaning of its own. */
    public static final int CLASS_INIT = 0;

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
