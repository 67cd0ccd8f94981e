package base;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener of a sheet's or dialog's close button: dismisses the dialog. The kind only tells
 * the screens' listeners apart (the bottom sheets use 1).
 */
public final class DismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
