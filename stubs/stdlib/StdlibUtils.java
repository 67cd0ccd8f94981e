// Stand-in for kotlin.LazyKt and kotlin.collections' mapCapacity under the name the decompiled
// callers import (stdlib.StdlibUtils).
package stdlib;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class StdlibUtils {
    private StdlibUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Lazy lazy(LazyThreadSafetyMode mode, Object initializer) {
        return LazyKt.lazy(mode, (Function0) initializer);
    }

    public static int mapCapacity(int expectedSize) {
        return util.MathUtils.mapCapacity(expectedSize);
    }
}
