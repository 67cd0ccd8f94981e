// Stand-in for Koin's org.koin.core.instance.InstanceFactory (R8 name factories.ListenerFactory):
// ListenerRegistry (Koin's Module) keys its factories by this type.
package factories;

public abstract class ListenerFactory<T> extends org.koin.core.instance.InstanceFactory<T> {
    public ListenerFactory(org.koin.core.definition.BeanDefinition<T> definition) {
        super(definition);
    }
}
