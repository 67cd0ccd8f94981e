/*
 * Shows a toast whose display length follows its style.
 */
package helpers;

import android.content.Context;
import android.widget.Toast;

/** Shows a short message to the user. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, ToastStyle style, CharSequence text) {
        // ERROR stays up longer (LENGTH_LONG); SUCCESS, and also a null style, get LENGTH_SHORT.
        Toast.makeText(context, text, style == ToastStyle.ERROR ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
