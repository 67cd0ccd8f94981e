// Stand-in for material-dialogs' customView/getCustomView extensions and
// ActivityCompat.requireViewById under R8 names (widgets.ViewHelpers): hands on to them.
package widgets;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.MaterialDialog;

public final class ViewHelpers {
    private ViewHelpers() {
    }

    /**
     * The mask is ignored here; a Kotlin default-argument call would replace each masked argument
     * with its default.
     */
    public static MaterialDialog setCustomView(Object dialog, int layoutRes, boolean scrollable, boolean noVerticalPadding, int mask) {
        return views.ViewUtils.setCustomView((MaterialDialog) dialog, layoutRes, scrollable, noVerticalPadding, mask);
    }

    public static View getCustomView(Object dialog) {
        return views.ViewUtils.getCustomView((MaterialDialog) dialog);
    }

    public static <T extends View> T requireView(Activity activity, int id) {
        return ActivityCompat.requireViewById(activity, id);
    }
}
