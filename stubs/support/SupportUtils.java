// Stand-in for two library helpers under the name the decompiled callers import
// (support.SupportUtils): findChildView is androidx.viewbinding's ViewBindings.findChildViewById
// (see y1.T_2), isAtLeastTiramisu is androidx.core's BuildCompat.isAtLeastT.
package support;

import android.os.Build;
import android.view.View;

public final class SupportUtils {
    private SupportUtils() {
    }

    public static View findChildView(View rootView, int id) {
        return y1.T_2.e(rootView, id);
    }

    public static boolean isAtLeastTiramisu() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
