// Stand-in for kotlin.jvm.internal.MutablePropertyReference1Impl under the name the decompiled
// callers use (app.util.MutablePropertyRef), with its (owner class, name, getter signature) constructor.
package app.util;

public class MutablePropertyRef extends kotlin.jvm.internal.MutablePropertyReference1Impl {
    public MutablePropertyRef(Class<?> owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
