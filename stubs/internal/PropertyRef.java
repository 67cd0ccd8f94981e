// Stand-in for kotlin.jvm.internal.PropertyReference1Impl (see A5.p_2) under the name the
// decompiled callers use (internal.PropertyRef), with its (owner class, getter signature) constructor.
package internal;

public class PropertyRef extends A5.p_2 {
    public PropertyRef(Class<?> owner, String signature) {
        super(owner, signature);
    }
}
