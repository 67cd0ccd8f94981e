// Stand-in for material-dialogs' MaterialDialog default-argument helpers (title$default,
// message$default, positiveButton$default, negativeButton$default) under the R8 name the send-logs
// dialog calls them by (dialogs.AppDialog): each hands on to the real MaterialDialog member; the
// int is the Kotlin default-argument mask, the arguments given are passed on unchanged.
package dialogs;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

public final class AppDialog {
    private AppDialog() {
    }

    public static MaterialDialog title(MaterialDialog d, Integer res, String text, int mask) {
        return d.title(res, text);
    }

    public static MaterialDialog message(MaterialDialog d, Integer res, CharSequence text, int mask) {
        return d.message(res, text, null);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static MaterialDialog positiveButton(MaterialDialog d, Integer res, Function1 click, int mask) {
        return d.positiveButton(res, null, click);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static MaterialDialog negativeButton(MaterialDialog d, Integer res, Function1 click, int mask) {
        return d.negativeButton(res, null, click);
    }
}
