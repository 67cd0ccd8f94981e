/*
 * Caches the first value a wrapped Provider returns. get() reads instance without a lock, and only
 * while it still equals UNINITIALIZED does it lock, ask delegate, store the result and null out
 * delegate. Before the first get(), instance must hold UNINITIALIZED and delegate must be
 * non-null.
 */
package injection;

public final class ScopedProvider implements com.google.firebase.inject.Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile com.google.firebase.inject.Provider delegate;
    public volatile Object instance;

    // Double-checked lazy initialisation; the delegate is released once the instance is cached.
    @Override
    public final Object get() {
        Object obj = instance;
        if (obj == UNINITIALIZED) {
            synchronized (this) {
                obj = instance;
                if (obj == UNINITIALIZED) {
                    obj = delegate.get();
                    // Java monitors are reentrant, so a call from inside delegate.get() on the
                    // same thread may already have filled instance. Re-reading it here keeps an
                    // equal result and throws on a different one.
                    Object obj2 = instance;
                    if (obj2 != UNINITIALIZED && obj2 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj2 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    instance = obj;
                    delegate = null;
                }
            }
        }
        return obj;
    }
}
