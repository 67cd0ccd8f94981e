// Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the name the
// decompiled callers use; without kotlin-reflect its KClass is a kotlin.jvm.internal.ClassReference.
package app.util;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;

public final class ClassReferences {
    private ClassReferences() {
    }

    public static ClassReference getClassReference(Class<?> javaClass) {
        return (ClassReference) Reflection.getOrCreateKotlinClass(javaClass);
    }
}
