package di;

/** Koin's inject() initializer under the name these callers import; see app.di.LazyBindingInit. */
public final class DependencyLookup extends app.di.LazyBindingInit {
    public DependencyLookup(Object owner, int id) {
        super(owner, id);
    }
}
