// Stand-in for the R8-merged owner-producer lambdas (lambdas.OwnerLambda) that the activation
// screens' view-model lazies take: kinds 15, 16 and 17 (biometry, intro, permissions) produce the
// activation graph's back-stack entry, as the phone, OTP and PIN screens' producers do, so that all
// activation screens share one ActivationViewModel scoped to the graph.
package lambdas;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.activation.ByteSink;
import no.ixmevex.mobile.mimebex.R;

public final class OwnerLambda extends kotlin.jvm.internal.Lambda implements functions.a_2 {
    public final int kind;
    public final Object owner;

    public OwnerLambda(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object c() {
        switch (kind) {
            case 15:
            case 16:
            case 17:
                return ByteSink.from(NavHostFragment.findNavController((Fragment) owner).getBackStackEntry(R.id.nav_activation));
            default:
                throw new IllegalStateException("Unknown owner producer kind " + kind);
        }
    }
}
