// Stand-in for androidx.core's ContextCompat.getDrawable under an R8 name
// (app.resources.DrawableLoader): hands on to ContextCompat.
package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
