// Stand-in for androidx.core's ContextCompat.getColor under an R8 name (compat.ColorSupport):
// hands on to ContextCompat.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorSupport {
    private ColorSupport() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
