// Stand-in for an R8-merged helper class of the Kotlin runtime (null checks), named as the
// decompiled callers name it; each member hands on to kotlin.jvm.internal.Intrinsics.
package support;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
