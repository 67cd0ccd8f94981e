// Stand-in for kotlin.jvm.internal.Lambda (the base of compiled Kotlin lambdas) under the name
// the decompiled callers extend (lambdas.LambdaBase).
package lambdas;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
