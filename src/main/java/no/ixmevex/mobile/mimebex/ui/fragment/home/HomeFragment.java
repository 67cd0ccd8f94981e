/*
 * Hosts the bottom navigation bar of the home screen, bound to a lazily found NavController, and
 * switches tabs from shared app-lock flags. onCreate registers a back-press callback.
 * onViewCreated wires the bar to navigation, relabels its items from strings fetched by key and
 * observes the view model's state. Each onResume runs the redirect check, shows or removes a
 * settings badge depending on whether notifications are enabled, and then dispatches
 * ChangePinEvent. Binding and view model are both fetched through lazy delegates that must be read
 * on the thread that uses the fragment.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.home;

import auth.PinStatus;
import app.focus.PinBaseFragment;
import app.biometric.NotificationController;
import app.biometric.OwnerBoundLazy;
import app.ui.ViewModelInitializer;
import databinding.HomeBinding;
import app.viewmodel.ChangePinEvent;
import app.home.listeners.HomeBindingFactory;
import app.home.listeners.HomeFragmentLambda;
import app.home.listeners.HomeNavLambda;
import logging.Logger2;
import state.AppLockState;
import app.logging.LogFormatter;
import app.home.HomeViewModel;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import no.ixmevex.mobile.mimebex.R;

/**
 * HomeFragment acts as a container for bottom navigation and redirection logic.
 */
public final class HomeFragment extends PinBaseFragment {

    public final Lazy navControllerLazy;
    public final Lazy viewModelLazy;
    public int selectedTabIndex;
    public boolean isFirstLaunch;
    public PinStatus currentState;
    public boolean pendingRedirect;
    public final OwnerBoundLazy bindingDelegate;
    /**
     * Holds the single KProperty handed to bindingDelegate.getValue; getBinding always passes
     * index 0.
     */
    public static final KProperty<?>[] bindingDelegates = {
            new A5.p_2(HomeFragment.class, "getBinding()Lno/ixmevex/mobile/mimebex/databinding/FragmentHomeBinding;")
    };

    public HomeFragment() {
        super(R.layout.fragment_home);
        this.navControllerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HomeNavLambda(this, 0));
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new HomeNavLambda(this, 1), 9));
        this.isFirstLaunch = true;
        this.currentState = PinStatus.NOT_BLOCKED;
        this.bindingDelegate = LogFormatter.viewBinding(this, HomeBindingFactory.homeBinder);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this as lifecycle owner means the callback is active only while the fragment is
        // at least started, and the dispatcher drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new f0.I_2(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        hideKeyboard();

        // Runs before the badge update and the dispatch, so a pending redirect switches tab first.
        checkPendingRedirects();

        if (((NotificationController) getPinRepository()).areNotificationsEnabled()) {
            // Removes the badge of the settings item from the bottom navigation
            getBinding().bottomNavigation.removeBadge(R.id.navigation_settings);
        } else {
            BottomNavigationView bottomNav = getBinding().bottomNavigation;
            // getOrCreateBadge reuses an existing badge, so repeated resumes update one badge
            // rather than adding more. A fixed count of 1 on an error-colored background marks
            // that notifications are off.
            BadgeDrawable badge = bottomNav.getOrCreateBadge(R.id.navigation_settings);
            badge.setNumber(1);
            badge.setMaxCharacterCount(2);
            Context context = requireContext();
            badge.setBackgroundColor(ContextCompat.getColor(context, R.color.error_content));
        }

        getViewModel().dispatch(ChangePinEvent.INSTANCE);
    }

    @Override
    public final void onStop() {
        // Reset before super.onStop, so the next start begins with index 0.
        selectedTabIndex = 0;
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BottomNavigationView bottomNav = getBinding().bottomNavigation;
        NavController navController = (NavController) navControllerLazy.getValue();
        // Item selection navigates, and the NavController's destination listener (holding the bar
        // weakly) keeps the selected item in step.
        NavigationUI.setupWithNavController(bottomNav, navController);

        // A null tint list stops the bar from recoloring icons, so each icon is drawn with its own
        // colors.
        bottomNav.setItemIconTintList(null);

        // Menu titles are replaced by strings fetched by key, overriding any titles the menu
        // resource declares.
        bottomNav.getMenu().findItem(R.id.navigation_code).setTitle(getFirebaseString("home_bottom_menu_code"));
        bottomNav.getMenu().findItem(R.id.navigation_accounts).setTitle(getFirebaseString("home_bottom_menu_accounts"));
        bottomNav.getMenu().findItem(R.id.navigation_settings).setTitle(getFirebaseString("home_bottom_menu_settings"));

        LiveData effects = getViewModel().state;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        HomeFragmentLambda lambda = new HomeFragmentLambda(this, 1);
        // Bound to the view lifecycle owner, so the observer is removed with the view and a
        // recreated view registers a fresh one.
        effects.observe(viewLifecycleOwner, new n0.k_2(8, lambda));
    }

    public final void checkPendingRedirects() {
        AppLockState appLockState = AppLockState.INSTANCE;
        String propertyValue1 = String.valueOf(AppLockState.accountsRedirectionPending);
        Logger2.log(LogFormatter.format(appLockState, "getIsAccountsRedirectionPending", propertyValue1));
        // The accounts redirect takes priority. When it is pending, the shortcut flag is cleared
        // and the method returns before the shortcut branch, so with both flags set the accounts
        // tab is chosen. This method does not clear accountsRedirectionPending, so each resume
        // repeats this branch while it stays true.
        boolean isRedirectPending = AppLockState.accountsRedirectionPending;
        if (isRedirectPending) {
            String propertyValue2 = String.valueOf(false);
            Logger2.log(LogFormatter.format(appLockState, "setIsShortcutActionPending", propertyValue2));
            AppLockState.shortcutActionPending = false;
            NavController navController = (NavController) navControllerLazy.getValue();
            NavDestination currentDestination = navController.getCurrentDestination();
            int destinationId = R.id.navigation_accounts;
            // A null current destination also counts as different, so selection still happens.
            // When the accounts tab is already current, nothing is reselected.
            if (currentDestination == null || currentDestination.getId() != destinationId) {
                String tag = LogFormatter.format(this, "checkRedirects", "Redirecting from " +
                        (currentDestination != null ? currentDestination.getLabel() : null));
                Logger2.log(tag);
                // setSelectedItemId goes through the listener installed by setupWithNavController,
                // which performs the actual navigation.
                getBinding().bottomNavigation.setSelectedItemId(destinationId);
            }
            return;
        }

        String propertyValue3 = String.valueOf(AppLockState.shortcutActionPending);
        Logger2.log(LogFormatter.format(appLockState, "getIsShortcutActionPending", propertyValue3));
        boolean isShortcutPending = AppLockState.shortcutActionPending;
        // Reached only when no accounts redirect is pending. Unlike the branch above, this one
        // leaves shortcutActionPending set.
        if (isShortcutPending) {
            NavController navController = (NavController) navControllerLazy.getValue();
            NavDestination currentDestination = navController.getCurrentDestination();
            int destinationId = R.id.navigation_code;
            if (currentDestination == null || currentDestination.getId() != destinationId) {
                String tag = LogFormatter.format(this, "checkRedirects", "Redirecting from " +
                        (currentDestination != null ? currentDestination.getLabel() : null));
                Logger2.log(tag);
                getBinding().bottomNavigation.setSelectedItemId(destinationId);
            }
        }
    }

    public final HomeBinding getBinding() {
        KProperty<?> property = bindingDelegates[0];
        HomeBinding binding = (HomeBinding) bindingDelegate.getValue(this, property);
        return binding;
    }

    public final HomeViewModel getViewModel() {
        HomeViewModel viewModel = (HomeViewModel) viewModelLazy.getValue();
        return viewModel;
    }
}
