// Stand-in for androidx.lifecycle's LifecycleOwner.lifecycleScope extension under its R8 name
// (lifecycle.LifecycleScopes.scopeOf): hands on to LifecycleOwnerKt.getLifecycleScope.
package lifecycle;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
