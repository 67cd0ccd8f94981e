package init;

/** Koin's inject() initializer under the name these callers import; see app.di.LazyBindingInit. */
public final class LazyBindingInit extends app.di.LazyBindingInit {
    public LazyBindingInit(Object owner, int id) {
        super(owner, id);
    }
}
