// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (a callable reference such as
// BinaryPreferences::getFloat) under the name the decompiled callers extend.
package app.util;

public abstract class FunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
