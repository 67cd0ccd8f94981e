// Stand-in for kotlin.jvm.functions.Function2 under its R8 name (functions.p_2), whose invoke
// R8 renamed to k(Object, Object); invoke hands on to k so implementors are real Kotlin functions.
package functions;

public interface p_2 extends kotlin.jvm.functions.Function2 {
    Object k(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return k(p1, p2);
    }
}
