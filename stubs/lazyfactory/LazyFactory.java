// Stand-in for kotlin.LazyKt under the name the decompiled callers import (lazyfactory.LazyFactory):
// lazy(mode, initializer) is kotlin.lazy(mode, initializer).
package lazyfactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Lazy lazy(LazyThreadSafetyMode mode, Object initializer) {
        return LazyKt.lazy(mode, (Function0) initializer);
    }
}
