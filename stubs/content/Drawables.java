// Stand-in for androidx.core's ContextCompat.getDrawable under an R8 name (content.Drawables):
// hands on to ContextCompat.
package content;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class Drawables {
    private Drawables() {
    }

    public static Drawable get(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
