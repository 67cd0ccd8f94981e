package app.inject;

/** Koin's inject() initializer under the name SplashFragment imports; see app.di.LazyBindingInit. */
public final class InjectedLazy extends app.di.LazyBindingInit {
    public InjectedLazy(Object owner, int id) {
        super(owner, id);
    }
}
