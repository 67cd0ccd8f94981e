// Stand-in for kotlin.jvm.internal.Lambda (the base of compiled Kotlin lambdas) under the name
// the decompiled callers extend (lambdas.LambdaBase).
package lambdas;

public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
