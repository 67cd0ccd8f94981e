// Stand-in for material-dialogs' custom-view extensions (R8 name k1.a_2,
// com.afollestad.materialdialogs.customview.DialogCustomViewExtKt): h is customView$default with
// a layout resource and no view, n is getCustomView.
package k1;

import android.view.View;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

public final class a_2 {
    private a_2() {
    }

    public static MaterialDialog h(Object dialog, Integer viewRes, boolean scrollable,
            boolean noVerticalPadding, int mask) {
        return DialogCustomViewExtKt.customView$default((MaterialDialog) dialog, viewRes, null,
                scrollable, noVerticalPadding, false, false, mask, null);
    }

    public static View n(Object dialog) {
        return DialogCustomViewExtKt.getCustomView((MaterialDialog) dialog);
    }
}
