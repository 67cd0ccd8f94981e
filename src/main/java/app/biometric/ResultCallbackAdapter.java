/*
 * Bridges a Play services Task success to a one-argument function: onSuccess hands the task's
 * result to callback.n. It runs on whatever executor the listener was registered with.
 * WearDataSender creates it with kind 0 and a logging lambda.
 */
package app.biometric;

public final class ResultCallbackAdapter implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    public final functions.l_2 callback;
    public final int kind;

    public ResultCallbackAdapter(int kind, functions.l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        functions.l_2 function = this.callback;
        // Every kind passes the result to callback unchanged.
        switch (i) {
            case 0:
                N3.G_2.o("$tmp0", function);
                function.n(obj);
                return;
            case 1:
                N3.G_2.o("$tmp0", function);
                function.n(obj);
                return;
            default:
                N3.G_2.o("$tmp0", function);
                function.n(obj);
                return;
        }
    }
}
