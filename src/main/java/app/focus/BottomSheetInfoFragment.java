package app.focus;

import android.app.Dialog;
import android.view.View;

/** The close button of the error bottom sheet: closes it. */
public final class BottomSheetInfoFragment implements View.OnClickListener {
    public final Object dialog;
    public final int kind;

    public BottomSheetInfoFragment(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) dialog).dismiss();
    }
}
