// Stand-in for kotlin.jvm.internal.Reflection under the name the decompiled callers use
// (app.util.ReflectionFactory): instance is a ReflectionFactory, the methods are
// Reflection.getOrCreateKotlinClass.
package app.util;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ReflectionFactory {
    public static final kotlin.jvm.internal.ReflectionFactory instance = new kotlin.jvm.internal.ReflectionFactory();

    private ReflectionFactory() {
    }

    public static KClass getOrCreateKotlinClass(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass kotlinClassOf(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
