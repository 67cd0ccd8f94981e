// Stand-in for kotlin.Result.exceptionOrNull (R8 name G1.v_2.a): the exception of a failed
// Result value (a kotlin.Result.Failure), or null for a success.
package G1;

public final class v_2 {
    private v_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
