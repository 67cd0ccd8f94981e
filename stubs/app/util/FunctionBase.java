// Stand-in for kotlin.jvm.internal.Lambda (the base of compiled Kotlin lambdas) under the name
// the decompiled callers extend (app.util.FunctionBase).
package app.util;

public abstract class FunctionBase extends kotlin.jvm.internal.Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
