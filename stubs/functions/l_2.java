// Stand-in for kotlin.jvm.functions.Function1 under its R8 name (functions.l_2), whose invoke
// R8 renamed to n(Object); invoke(Object) hands on to n so implementors are real Kotlin functions.
package functions;

public interface l_2 extends kotlin.jvm.functions.Function1 {
    Object n(Object p1);

    @Override
    default Object invoke(Object p1) {
        return n(p1);
    }
}
