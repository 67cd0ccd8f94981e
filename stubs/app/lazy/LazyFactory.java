// Stand-in for kotlin.LazyKt under the name the decompiled callers import (app.lazy.LazyFactory):
// create(mode, initializer) is kotlin.lazy(mode, initializer).
package app.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Lazy create(LazyThreadSafetyMode mode, Object initializer) {
        return LazyKt.lazy(mode, (Function0) initializer);
    }
}
