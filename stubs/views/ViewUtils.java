// Stand-in for material-dialogs' customView/getCustomView extensions and ContextCompat.getDrawable
// under R8 names (views.ViewUtils): hands on to DialogCustomViewExtKt and ContextCompat. The int
// argument of setCustomView is the Kotlin default-argument mask of the arguments left out (view,
// horizontalPadding, dialogWrapContent), which take their defaults here.
package views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static MaterialDialog setCustomView(MaterialDialog dialog, int layoutRes, boolean scrollable, boolean noVerticalPadding, int mask) {
        return DialogCustomViewExtKt.customView(dialog, layoutRes, null, scrollable, noVerticalPadding, false, false);
    }

    public static View getCustomView(MaterialDialog dialog) {
        return DialogCustomViewExtKt.getCustomView(dialog);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
