package di;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/** Koin's KoinComponent for Java classes (receivers): the Koin they get from is the global one. */
public interface ComponentHolder extends KoinComponent {
    @Override
    default Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
