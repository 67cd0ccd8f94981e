// Stand-in for xlog's default-settings factory (com.elvishew.xlog.internal.DefaultsFactory /
// Platform), R8-renamed r1.b_2: a() gives the built-in object formatters (none here), c() warns
// that logging is being set up a second time.
package r1;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public static final b_2 a = new b_2();

    public final Map a() {
        return new HashMap();
    }

    public final void c() {
        Log.w("XLog", "XLog is already initialized, do not initialize again");
    }
}
