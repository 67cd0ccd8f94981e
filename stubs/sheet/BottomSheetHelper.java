// Stand-in for material-dialogs' custom-view extensions as the home screen's info sheet calls them
// (R8 name sheet.BottomSheetHelper, com.afollestad.materialdialogs.customview.DialogCustomViewExtKt):
// setup is customView with a layout resource and the Kotlin default arguments, getContentView is
// getCustomView.
package sheet;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

public final class BottomSheetHelper {
    private BottomSheetHelper() {
    }

    public static MaterialDialog setup(Object dialog, Integer viewRes, boolean scrollable,
            boolean noVerticalPadding, int mask) {
        // Kotlin default arguments (mask bits 1..5): view null, every flag false.
        return DialogCustomViewExtKt.customView((MaterialDialog) dialog, viewRes, null,
                (mask & 4) == 0 && scrollable, (mask & 8) == 0 && noVerticalPadding, false, false);
    }

    public static View getContentView(Object dialog) {
        return DialogCustomViewExtKt.getCustomView((MaterialDialog) dialog);
    }
}
