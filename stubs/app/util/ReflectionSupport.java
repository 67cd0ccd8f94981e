// Stand-in for kotlin.jvm.internal.Reflection under the name the decompiled callers use
// (app.util.ReflectionSupport): factory is a ReflectionFactory, kotlinClass is
// Reflection.getOrCreateKotlinClass.
package app.util;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ReflectionSupport {
    public static final kotlin.jvm.internal.ReflectionFactory factory = new kotlin.jvm.internal.ReflectionFactory();

    private ReflectionSupport() {
    }

    public static KClass kotlinClass(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
