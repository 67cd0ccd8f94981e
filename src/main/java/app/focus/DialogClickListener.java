package app.focus;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A dialog button: closes {@code dialog}, then runs {@code action}. Kinds: 0 cancel and 1 confirm
 * of the general dialog, 2 confirm of the reset-app dialog, 3 confirm of the forgot-PIN dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object dialog;
    public final Object action;
    public final int kind;

    public DialogClickListener(Object owner, Object dialog, Object action, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) dialog).dismiss();
        if (action instanceof Function0) {
            ((Function0<?>) action).invoke();
        }
    }
}
