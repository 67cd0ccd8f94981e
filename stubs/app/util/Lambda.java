// Stand-in for kotlin.jvm.internal.Lambda (the base of compiled Kotlin lambdas) under the name
// the decompiled callers extend (app.util.Lambda).
package app.util;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
