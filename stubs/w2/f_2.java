// Stand-in for kotlin.LazyKt (R8 name w2.f_2): D(mode, initializer) is kotlin.lazy(mode, initializer).
package w2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class f_2 {
    private f_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Lazy D(LazyThreadSafetyMode mode, Object initializer) {
        return LazyKt.lazy(mode, (Function0) initializer);
    }
}
