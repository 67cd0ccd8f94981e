// Stand-in for androidx.core's ContextCompat.getDrawable under an R8 name
// (resources.ResourceHelper): hands on to ContextCompat.
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
