// Stand-in for kotlin.jvm.internal.Lambda (the base of compiled Kotlin lambdas) under the name
// the decompiled callers extend (runtime.ArityLambda).
package runtime;

public abstract class ArityLambda extends kotlin.jvm.internal.Lambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
