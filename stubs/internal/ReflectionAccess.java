// Stand-in for kotlin.jvm.internal.Reflection's factory under the name the decompiled callers read.
package internal;

public final class ReflectionAccess {
    public static final kotlin.jvm.internal.ReflectionFactory instance = new kotlin.jvm.internal.ReflectionFactory();

    private ReflectionAccess() {
    }
}
