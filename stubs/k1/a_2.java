// Stand-in for material-dialogs' custom-view extensions (R8 name k1.a_2,
// com.afollestad.materialdialogs.customview.DialogCustomViewExtKt): h is customView with a
// layout resource, no view and the Kotlin default arguments, n is getCustomView. R8 merged two more
// helpers here: o is ContextCompat.getDrawable, k is Navigation.findNavController(activity, id).
package k1;

import android.view.View;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

public final class a_2 {
    private a_2() {
    }

    public static MaterialDialog h(Object dialog, Integer viewRes, boolean scrollable,
            boolean noVerticalPadding, int mask) {
        // Kotlin default arguments (mask bits 1..5): view null, every flag false.
        return DialogCustomViewExtKt.customView((MaterialDialog) dialog, viewRes, null,
                (mask & 4) == 0 && scrollable, (mask & 8) == 0 && noVerticalPadding, false, false);
    }

    public static View n(Object dialog) {
        return DialogCustomViewExtKt.getCustomView((MaterialDialog) dialog);
    }

    /** androidx.core ContextCompat.getDrawable. */
    public static android.graphics.drawable.Drawable o(android.content.Context context, int drawableRes) {
        return androidx.core.content.ContextCompat.getDrawable(context, drawableRes);
    }

    /** androidx.navigation's Activity.findNavController(viewId) (Navigation.findNavController). */
    public static androidx.navigation.NavController k(Object activity, int viewId) {
        return androidx.navigation.Navigation.findNavController((android.app.Activity) activity, viewId);
    }
}
