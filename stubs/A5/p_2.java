// Stand-in for kotlin.jvm.internal.PropertyReference1Impl (R8 name A5.p_2) with the shortened
// (owner class, getter signature) constructor the decompiled callers use; the property name is
// taken from the getter signature ("getBinding()L...;" names "binding").
package A5;

public class p_2 extends kotlin.jvm.internal.PropertyReference1Impl {
    public p_2(Class<?> owner, String signature) {
        super(owner, propertyName(signature), signature, 0);
    }

    static String propertyName(String signature) {
        int paren = signature.indexOf('(');
        String getter = paren < 0 ? signature : signature.substring(0, paren);
        if (getter.startsWith("get") && getter.length() > 3) {
            return Character.toLowerCase(getter.charAt(3)) + getter.substring(4);
        }
        if (getter.startsWith("is") && getter.length() > 2) {
            return getter;
        }
        return getter;
    }
}
