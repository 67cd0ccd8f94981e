package app.biometric;

import no.ixmevex.mobile.mimebex.service.MimeBexFirebaseMessagingService;
import no.ixmevex.mobile.mimebex.ui.activity.AuthActivity;

public final class ResultCallbackAdapter implements H2.e_2 {
    public final functions.l_2 callback;
    public final int kind;

    public ResultCallbackAdapter(int kind, functions.l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // H2.e_2
    public final void a(Object obj) {
        int i = this.kind;
        functions.l_2 function = this.callback;
        // Every kind passes the result to callback unchanged. Kinds differ only in which static
        // member is read first; the value read is not used.
        switch (i) {
            case 0:
                N3.G_2.o("$tmp0", function);
                function.n(obj);
                return;
            case 1:
                int serviceValue = MimeBexFirebaseMessagingService.DEFAULT_VALUE;
                N3.G_2.o("$tmp0", function);
                function.n(obj);
                return;
            default:
                h5.b_2 companion = AuthActivity.companion;
                N3.G_2.o("$tmp0", function);
                function.n(obj);
                return;
        }
    }
}
