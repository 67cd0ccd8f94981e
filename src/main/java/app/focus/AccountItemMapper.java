package app.focus;

import android.app.Dialog;
import android.view.View;

/**
 * The cancel buttons of the PIN-blocked and reset-app dialogs (kinds 0 and 2) and the
 * reset-app button of the PIN-blocked dialog (kind 1, which moves on to the reset-app dialog):
 * each closes its dialog.
 */
public final class AccountItemMapper implements View.OnClickListener {
    public final PinBaseFragment fragment;
    public final Object dialog;
    public final int kind;

    public AccountItemMapper(PinBaseFragment fragment, Object dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) dialog).dismiss();
        if (kind == 1) {
            fragment.showResetAppDialog(null);
        }
    }
}
