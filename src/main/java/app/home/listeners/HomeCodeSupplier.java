/*
 * Supplies values and actions tied to a HomeCodeFragment, chosen by an index fixed at
 * construction, so an instance always takes the same branch of c(). Index 0 returns the clipboard
 * manager. Index 1 returns the settings back-stack entry wrapped by ByteSink. Index 2 navigates to
 * settings and index 3 dispatches ResetAppNow, both returning Unit. Index 4 and any other index
 * return the Integer from resolveColor.
 */
package app.home.listeners;

import android.content.ClipboardManager;
import android.content.Context;

import A5.k_2;
import kotlin.reflect.KProperty;
import app.home.ResetAppNow;
import kotlin.Unit;
import app.activation.ByteSink;
import functions.a_2;
import no.ixmevex.mobile.mimebex.R;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeCodeFragment;

public final class HomeCodeSupplier extends k_2 implements a_2 {
    public final int index;
    public final HomeCodeFragment fragment;

    public HomeCodeSupplier(HomeCodeFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Index 4 selects one resource id and every other index selects a second one; both are
     * resolved through B.d_2 against the fragment's context.
     */
    public final Integer resolveColor() {
        int index = this.index;
        HomeCodeFragment fragment = this.fragment;
        switch (index) {
            case 4: {
                Context context = fragment.W();
                Object lock = B.j_2.a;
                return B.d_2.a(context, 2131099723);
            }
            default: {
                Context context = fragment.W();
                Object lock = B.j_2.a;
                return B.d_2.a(context, 2131099727);
            }
        }
    }

    @Override
    public final Object c() {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        HomeCodeFragment fragment = this.fragment;
        switch (index) {
            case 0:
                return (ClipboardManager) fragment.W().getSystemService(ClipboardManager.class);
            case 1:
                return ByteSink.wrap(H1.l_2.n(fragment).getBackStackEntry(R.id.navigation_home_settings));
            case 2:
                // The inner switch tests the same index again, which is 2 here, so this case
                // always navigates with action_to_settings.
                switch (index) {
                    case 2:
                        H1.l_2.n(fragment).navigate(R.id.action_to_settings, null, null);
                        break;
                    default: {
                        KProperty[] properties = HomeCodeFragment.bindingDelegates;
                        fragment.getViewModel().dispatch(ResetAppNow.INSTANCE);
                        break;
                    }
                }
                return unit;
            case 3:
                // Here the index is 3, so the inner switch always reaches its default branch and
                // dispatches ResetAppNow instead of navigating.
                switch (index) {
                    case 2:
                        ((androidx.navigation.NavController) fragment.navController.getValue()).navigate(R.id.action_to_settings, null, null);
                        break;
                    default: {
                        KProperty[] properties = HomeCodeFragment.bindingDelegates;
                        fragment.getViewModel().dispatch(ResetAppNow.INSTANCE);
                        break;
                    }
                }
                return unit;
            case 4:
                return resolveColor();
            default:
                return resolveColor();
        }
    }
}
