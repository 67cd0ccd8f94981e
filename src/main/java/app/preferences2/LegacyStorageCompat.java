/*
 * Fixes MODE once at class load: -1 on API levels above 28, and 3 on level 28 and below.
 */
package app.preferences2;

import android.os.Build;

public abstract class LegacyStorageCompat {

    public static final int MODE;

    static {
        int mode;

        int buildApi = Build.VERSION.SDK_INT;
        if (buildApi > 28) {
            mode = -1;
        } else {
            mode = 3;
        }

        MODE = mode;
    }
}
