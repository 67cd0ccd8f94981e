// Stand-in for material-dialogs' MaterialDialog as the splash screen uses it (an R8-renamed view
// with the Kotlin default-argument helpers message$default/positiveButton$default): a holder of the
// real com.afollestad.materialdialogs.MaterialDialog whose members hand on to it. The int masks are
// the Kotlin default-argument bits; the arguments given are passed on unchanged.
package app.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageDialog {
    public final MaterialDialog dialog;

    public MessageDialog(Context context) {
        this.dialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
    }

    public static MessageDialog message(MessageDialog d, Integer res, CharSequence text, int mask) {
        d.dialog.message(res, text, null);
        return d;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static MessageDialog positiveButton(MessageDialog d, Integer res, Function1 click, int mask) {
        d.dialog.positiveButton(res, null, click == null ? null : (Function1<MaterialDialog, Unit>) dialog -> {
            click.invoke(dialog);
            return Unit.INSTANCE;
        });
        return d;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
