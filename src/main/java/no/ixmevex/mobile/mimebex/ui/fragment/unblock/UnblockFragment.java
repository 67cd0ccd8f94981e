/*
 * Unblock screen tied to one merchant. On view creation it adds a destination listener to the
 * NavController from a lazy lookup, observes the UnblockViewModel state and dispatches
 * SetMerchantId with the merchantId from its navigation arguments. It has no view binding, and
 * both of its lazies come from LazyFragmentLookup, with selectors 0 and 1.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.unblock;

import app.util.ReflectionSupport;

import app.focus.PinBaseFragment;

import auth.handlers.FragmentArgumentsProvider;

import app.runtime.KotlinSupport;

import app.unblock.ui.LazyFragmentLookup;
import app.unblock.ui.UnblockFragmentArgs;
import app.unblock.ui.UnblockOfflineStateObserver;

import pin.flow.UnblockViewModel;
import pin.flow.SetMerchantId;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.LifecycleOwner;

import androidx.navigation.NavController;
import androidx.navigation.NavArgsLazy;

import app.ui.NavDestinationListener;
import app.ui.ViewModelInitializer;

import app.observe.ObserverWrapper;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.lazy.LazyFactory;

public final class UnblockFragment extends PinBaseFragment {

    public static final int DEFAULT_STATE;

    /**
     * Created in the field initializer, so it exists before the constructor body runs; the
     * arguments are parsed on the first getValue and cached.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(
        ReflectionSupport.kotlinClass(UnblockFragmentArgs.class),
        new FragmentArgumentsProvider(3, this)
    );

    public final Lazy navigationController;

    public final Lazy viewModel;

    static {
        DEFAULT_STATE = 0;
    }

    public UnblockFragment() {
        super(2131558486);

        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // Both lazies use NONE, so each must be first read on one thread; onViewCreated is the
        // first reader of each.
        this.navigationController = LazyFactory.create(mode, new LazyFragmentLookup(this, 0));

        LazyFragmentLookup lookup = new LazyFragmentLookup(this, 1);
        this.viewModel = LazyFactory.create(mode, new ViewModelInitializer(this, lookup, 18));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinSupport.checkParameterNotNull("view", view);

        super.onViewCreated(view, savedInstanceState);

        ((NavController) this.navigationController.getValue()).addOnDestinationChangedListener(new NavDestinationListener(3, this));

        // Hookup view model to observe updated view state
        Lazy lazyViewModel = this.viewModel;
        LiveData state = ((UnblockViewModel) lazyViewModel.getValue()).state;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        UnblockOfflineStateObserver observer = new UnblockOfflineStateObserver(this, 1);
        // The observer is added before SetMerchantId is dispatched, so the view is already
        // listening when the view model receives the merchant id.
        state.observe(owner, new ObserverWrapper(17, observer));

        // Configure step
        ((UnblockViewModel) lazyViewModel.getValue()).dispatch(new SetMerchantId(((UnblockFragmentArgs) this.navArgs.getValue()).merchantId));
    }
}
