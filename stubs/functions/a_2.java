// Stand-in for kotlin.jvm.functions.Function0 under its R8 name (functions.a_2), whose invoke
// R8 renamed to c(); invoke() hands on to c() so implementors are real Kotlin functions.
package functions;

public interface a_2 extends kotlin.jvm.functions.Function0 {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
