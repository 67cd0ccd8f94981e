// Stand-in for the R8-merged owner-producer lambdas (lambdas.OwnerLambda) that Koin's
// activity-scoped view-model delegates take: kinds 15, 16 and 17 (the activation screens, which
// share one view model) produce the fragment's host activity, { requireActivity() }.
package lambdas;

import androidx.fragment.app.Fragment;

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
                return ((Fragment) owner).requireActivity();
            default:
                throw new IllegalStateException("Unknown owner producer kind " + kind);
        }
    }
}
