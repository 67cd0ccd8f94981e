// Stand-in for ContextCompat's API-23 colour lookup (R8 name B.d_2): a(Context, int) is
// ContextCompat.getColor.
package B;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class d_2 {
    private d_2() {
    }

    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
