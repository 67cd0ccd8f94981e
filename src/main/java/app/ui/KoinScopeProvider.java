/*
 * Produces a ViewModelOwner for the wrapped ComponentCallbacks object each time c() is called. The
 * owner is cast to ViewModelStoreOwner, so an owner that does not implement it fails with
 * ClassCastException. It is passed as the SavedStateRegistryOwner only when it implements that
 * interface. Every mode value, including values outside 0 to 4, leads to the same construction, so
 * mode does not change the result.
 */
package app.ui;

import org.koin.androidx.viewmodel.ViewModelOwner;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

public final class KoinScopeProvider extends A5.k_2 implements functions.a_2 {
    public final int mode;
    public final ComponentCallbacks owner;

    public KoinScopeProvider(ComponentCallbacks owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * A new ViewModelOwner is built on each call. An owner that implements only
     * ViewModelStoreOwner yields ViewModelOwner(owner, null), with null as the saved-state owner.
     */
    public final ViewModelOwner getScope() {
        SavedStateRegistryOwner noStateOwner = null;
        ComponentCallbacks owner = this.owner;
        switch (this.mode) {
            case 0:
                return new ViewModelOwner((ViewModelStoreOwner) owner, owner instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) owner : noStateOwner);
            case 1:
                return new ViewModelOwner((ViewModelStoreOwner) owner, owner instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) owner : noStateOwner);
            case 2:
                return new ViewModelOwner((ViewModelStoreOwner) owner, owner instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) owner : noStateOwner);
            case 3:
                return new ViewModelOwner((ViewModelStoreOwner) owner, owner instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) owner : noStateOwner);
            case 4:
                return new ViewModelOwner((ViewModelStoreOwner) owner, owner instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) owner : noStateOwner);
            default:
                return new ViewModelOwner((ViewModelStoreOwner) owner, owner instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) owner : noStateOwner);
        }
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                return getScope();
            case 1:
                return getScope();
            case 2:
                return getScope();
            case 3:
                return getScope();
            case 4:
                return getScope();
            default:
                return getScope();
        }
    }
}
