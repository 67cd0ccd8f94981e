/*
 * Base for suspend lambdas that report a fixed arity z and render themselves by their function
 * type when w is null.
 */
package app.flow;

import A5.w_2;

import N3.G_2;

public abstract class h_2 extends c_2 implements kotlin.jvm.internal.FunctionBase<Object> {
    public final int z;

    public h_2(int z, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.z = z;
    }

    @Override
    public final int getArity() {
        return z;
    }

    @Override
    public final String toString() {
        String text;
        if (w == null) {
            w_2.a.getClass();
            // For example, kotlin.jvm.functions.Function2<...> loses its 21-character package
            // prefix and reads Function2<...>; other interface names are kept whole.
            text = getClass().getGenericInterfaces()[0].toString();
            if (text.startsWith("kotlin.jvm.functions.")) {
                text = text.substring(21);
            }
            G_2.n("renderLambdaToString(...)", text);
        } else {
            text = super.toString();
        }
        return text;
    }
}
