// Stand-in for kotlin.jvm.internal.PropertyReference1Impl (see A5.p_2) under the name the
// decompiled callers use (util.PropertyGetterReference), with its (owner class, getter signature) constructor.
package util;

public class PropertyGetterReference extends A5.p_2 {
    public PropertyGetterReference(Class<?> owner, String signature) {
        super(owner, signature);
    }
}
