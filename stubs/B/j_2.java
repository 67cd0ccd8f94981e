// Stand-in for androidx.core.content.ContextCompat (R8 name B.j_2): field a is its lock object,
// a(Context, String) is ContextCompat.checkSelfPermission.
package B;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class j_2 {
    public static final Object a = new Object();

    private j_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
