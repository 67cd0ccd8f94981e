// Stand-in for kotlin.jvm.internal.Reflection (R8 name A5.w_2): field a is its ReflectionFactory,
// method a(Class) is Reflection.getOrCreateKotlinClass.
package A5;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public final class w_2 {
    public static final ReflectionFactory a = new ReflectionFactory();

    private w_2() {
    }

    public static KClass a(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
