package app.focus;

import android.app.Dialog;
import android.view.View;

/** Click listener that closes a dialog; {@code kind} only tells the callers' variants apart. */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
