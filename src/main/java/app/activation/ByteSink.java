package app.activation;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The owner a shared view model is kept in: an activity or a navigation graph's back-stack entry,
 * with the saved-state registry its view models use. Screens hand it to their view-model lazies,
 * which resolve the view model in its store.
 */
public final class ByteSink implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    public final ViewModelStoreOwner storeOwner;
    public final SavedStateRegistryOwner stateRegistry;

    public ByteSink(ViewModelStoreOwner storeOwner, SavedStateRegistryOwner stateRegistry) {
        this.storeOwner = storeOwner;
        this.stateRegistry = stateRegistry;
    }

    /** The owner {@code storeOwner} with the saved state of {@code stateRegistry}. */
    public static ByteSink create(Object storeOwner, Object stateRegistry) {
        return new ByteSink((ViewModelStoreOwner) storeOwner,
                stateRegistry instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) stateRegistry : null);
    }

    /** An owner that is also its own saved-state registry (a back-stack entry or an activity). */
    public static ByteSink from(Object owner) {
        return create(owner, owner);
    }

    public static ByteSink wrap(Object owner) {
        return from(owner);
    }

    public static ByteSink resolve(Object owner) {
        return from(owner);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return storeOwner.getViewModelStore();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory();
        }
        return ViewModelProvider.NewInstanceFactory.getInstance();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
