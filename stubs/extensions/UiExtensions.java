// Stand-in for androidx.lifecycle's lifecycleScope and material-dialogs' onShow/onDismiss
// (see u2.a_2) under the name the decompiled callers import.
package extensions;

import com.afollestad.materialdialogs.MaterialDialog;

public final class UiExtensions {
    private UiExtensions() {
    }

    public static <T> T scopeOf(Object owner) {
        return u2.a_2.j(owner);
    }

    public static MaterialDialog onShow(Object dialog, Object callback) {
        return u2.a_2.v(dialog, callback);
    }

    public static MaterialDialog onDismiss(Object dialog, Object callback) {
        return u2.a_2.t(dialog, callback);
    }
}
