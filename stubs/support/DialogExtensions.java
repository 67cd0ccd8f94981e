// Stand-in for material-dialogs' lifecycleOwner and setActionButtonEnabled extensions under the
// R8 name the send-logs dialog calls them by (support.DialogExtensions): hands on to them.
package support;

import androidx.lifecycle.LifecycleOwner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;

public final class DialogExtensions {
    private DialogExtensions() {
    }

    public static MaterialDialog bindLifecycle(MaterialDialog dialog, LifecycleOwner owner) {
        return LifecycleExtKt.lifecycleOwner(dialog, owner);
    }

    public static void setButtonEnabled(MaterialDialog dialog, WhichButton which, boolean enabled) {
        DialogActionExtKt.setActionButtonEnabled(dialog, which, enabled);
    }
}
