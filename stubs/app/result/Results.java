// Stand-in for kotlin.Result.exceptionOrNull under the name the decompiled callers use: the
// exception of a failed Result value (a kotlin.Result.Failure), or null for a success.
package app.result;

public final class Results {
    private Results() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return G1.v_2.a(result);
    }
}
