// Stand-in for androidx.lifecycle's LifecycleOwner.lifecycleScope under the name the decompiled
// callers import.
package app.lifecycle;

public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static <T> T scopeOf(Object owner) {
        return u2.a_2.j(owner);
    }
}
