// Stand-in for an R8 bag (y1.e0_2) of material-dialogs extensions: l is
// MaterialDialog.lifecycleOwner (materialdialogs.lifecycle.LifecycleExtKt), r is
// MaterialDialog.setActionButtonEnabled (materialdialogs.actions.DialogActionExtKt).
package y1;

import androidx.lifecycle.LifecycleOwner;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;

public final class e0_2 {
    private e0_2() {
    }

    public static MaterialDialog l(Object dialog, Object owner) {
        return LifecycleExtKt.lifecycleOwner((MaterialDialog) dialog, (LifecycleOwner) owner);
    }

    public static void r(Object dialog, Object which, boolean enabled) {
        DialogActionExtKt.setActionButtonEnabled((MaterialDialog) dialog, (WhichButton) which, enabled);
    }
}
