// Stand-in for androidx.core.app.NotificationManagerCompat (R8 name A.G_2) as the decompiled
// caller uses it: the constructor takes a Context, field b is the platform NotificationManager
// that NotificationManagerCompat.from(context) wraps.
package A;

import android.app.NotificationManager;
import android.content.Context;

public final class G_2 {
    public final Context a;
    public final NotificationManager b;

    public G_2(Context context) {
        this.a = context;
        this.b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
