// Stand-in for an R8 bag (u2.a_2) of extension functions: j is androidx.lifecycle's
// LifecycleOwner.lifecycleScope; v and t are material-dialogs' MaterialDialog.onShow and
// MaterialDialog.onDismiss (com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt).
package u2;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt;
import kotlin.jvm.functions.Function1;

/**
 * Casts each Object argument to its library type and hands on to lifecycleScope, onShow or
 * onDismiss; an argument of the wrong type throws ClassCastException.
 */
public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T j(Object owner) {
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) owner);
        return (T) scope;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static MaterialDialog v(Object dialog, Object callback) {
        return DialogCallbackExtKt.onShow((MaterialDialog) dialog, (Function1) callback);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static MaterialDialog t(Object dialog, Object callback) {
        return DialogCallbackExtKt.onDismiss((MaterialDialog) dialog, (Function1) callback);
    }
}
