// Stand-in for material-dialogs' ModalDialog behaviour under its R8 name (style.DialogStyle): a
// DialogBehavior whose members hand on to com.afollestad.materialdialogs.ModalDialog.INSTANCE.
package style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.afollestad.materialdialogs.DialogBehavior;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.internal.main.DialogLayout;

/**
 * Hands every DialogBehavior call on unchanged to material-dialogs' ModalDialog.INSTANCE, so a
 * dialog given this behaviour acts as a modal one.
 */
public final class DialogStyle implements DialogBehavior {
    private final DialogBehavior modal = ModalDialog.INSTANCE;

    @Override
    public int getThemeRes(boolean isDark) {
        return modal.getThemeRes(isDark);
    }

    @Override
    public ViewGroup createView(Context creatingContext, Window dialogWindow, LayoutInflater layoutInflater, MaterialDialog dialog) {
        return modal.createView(creatingContext, dialogWindow, layoutInflater, dialog);
    }

    @Override
    public DialogLayout getDialogLayout(ViewGroup root) {
        return modal.getDialogLayout(root);
    }

    @Override
    public void setWindowConstraints(Context context, Window window, DialogLayout view, Integer maxWidth) {
        modal.setWindowConstraints(context, window, view, maxWidth);
    }

    @Override
    public void setBackgroundColor(DialogLayout view, int color, float cornerRadius) {
        modal.setBackgroundColor(view, color, cornerRadius);
    }

    @Override
    public void onPreShow(MaterialDialog dialog) {
        modal.onPreShow(dialog);
    }

    @Override
    public void onPostShow(MaterialDialog dialog) {
        modal.onPostShow(dialog);
    }

    @Override
    public boolean onDismiss() {
        return modal.onDismiss();
    }
}
