package no.ixmevex.mobile.mimebex.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KProperty;

import app.home.HomeViewModel;
import app.home.listeners.HomeAccountsAdapter;
import app.home.listeners.HomeAccountsClickListener;
import app.home.listeners.HomeAccountsObserver;
import app.home.listeners.HomeBindingFactory;
import app.preferences2.RemoteConfigProvider;
import app.ui.ViewModelInitializer;
import databinding.HomeAccountsBinding;
import no.ixmevex.mobile.mimebex.R;

/**
 * Accounts tab of the home screen: the active and blocked merchants (pull to refresh), an offline
 * banner, help rows for unblocking, an info dialog, and for a blocked merchant the Unblock button
 * that opens the unblock flow. HomeAccountsObserver renders the home view model's state.
 */
public final class HomeAccountsFragment extends DateFormats {
    public static final KProperty<?>[] bindingDelegates = new KProperty<?>[0];

    /** The home view model, shared with the other tabs through the home navigation graph. */
    public final Lazy<HomeViewModel> viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> (HomeViewModel) new ViewModelInitializer(this, () -> homeGraphEntry(), 8).invoke());

    /** The merchant list's adapter; set once the view exists. */
    public HomeAccountsAdapter accountsAdapter;
    /** The offline flag of the last rendered state, so the banner only changes on a change. */
    public Boolean lastOfflineState;
    /** While set, the progress bar stays hidden (the pull-to-refresh spinner shows instead). */
    public boolean progressSuppressed;

    private HomeAccountsBinding viewBinding;

    public HomeAccountsFragment() {
        super(R.layout.fragment_home_accounts);
    }

    private Object homeGraphEntry() {
        NavController navController = NavHostFragment.findNavController(this);
        return navController.getBackStackEntry(navController.getGraph().getId());
    }

    public final HomeAccountsBinding getBinding() {
        if (viewBinding == null) {
            viewBinding = (HomeAccountsBinding) HomeBindingFactory.accountsBinder.n(this);
        }
        return viewBinding;
    }

    public final HomeAccountsBinding getBinding6() {
        return getBinding();
    }

    public final HomeViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    /** The info sheet (DateFormats.showInfoDialog): what the accounts tab is about. */
    @Override
    public String getTitle() {
        return getFirebaseString("home_accounts_info_title");
    }

    @Override
    public String getSubtitle() {
        return getFirebaseString("home_accounts_info_message");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RemoteConfigProvider remoteConfig = (RemoteConfigProvider) AndroidKoinScopeExtKt.getKoinScope(this)
                .get(JvmClassMappingKt.getKotlinClass(RemoteConfigProvider.class), null, null);
        // Kind 0 of HomeAccountsObserver opens the unblock flow for the tapped merchant's id.
        accountsAdapter = new HomeAccountsAdapter(remoteConfig, new HomeAccountsObserver(this, 0));
        getBinding().rvFragmentHomeAccounts.setAdapter(accountsAdapter);
        getBinding().swipeRefreshLayout.setOnRefreshListener(() -> {
            progressSuppressed = true;
            getViewModel().dispatch(app.home.PinBlocked.INSTANCE);
        });
        getBinding().helpTitle.setOnClickListener(new HomeAccountsClickListener(this, 0));
        lastOfflineState = null;
        getViewModel().state.observe(getViewLifecycleOwner(), new HomeAccountsObserver(this, 1)::n);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        accountsAdapter = null;
        viewBinding = null;
    }
}
