// Stand-in for kotlin.jvm.internal.Lambda (the base of compiled Kotlin lambdas) under the name
// the decompiled callers extend (app.util.Lambda).
package app.util;

public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    public Lambda(int arity) {
        super(arity);
    }
}
