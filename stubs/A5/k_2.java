// Stand-in for kotlin.jvm.internal.Lambda (R8 name A5.k_2): the base of the compiled Kotlin
// lambdas, which implement a FunctionN interface beside it.
package A5;

public abstract class k_2 extends kotlin.jvm.internal.Lambda {
    public k_2(int arity) {
        super(arity);
    }
}
