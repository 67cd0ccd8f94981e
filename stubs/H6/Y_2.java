// Stand-in for Koin's ViewModelOwner factory (R8 name H6.Y_2,
// org.koin.androidx.viewmodel.ViewModelOwner.Companion): p(storeOwner, stateRegistryOwner) and
// r(storeOwner) are ViewModelOwner.from.
package H6;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;
import org.koin.androidx.viewmodel.ViewModelOwner;

public final class Y_2 {
    private Y_2() {
    }

    public static ViewModelOwner p(Object storeOwner, Object stateRegistryOwner) {
        return ViewModelOwner.Companion.from((ViewModelStoreOwner) storeOwner,
                (SavedStateRegistryOwner) stateRegistryOwner);
    }

    public static ViewModelOwner r(Object storeOwner) {
        return ViewModelOwner.Companion.from((ViewModelStoreOwner) storeOwner);
    }
}
