/*
 * Zero-argument callbacks for a HomeSettingsFragment, with the job chosen by variant. Variant 0
 * passes the navigation_home_settings back-stack entry to ByteSink.resolve. Variant 1 returns the
 * dark-theme option labels for the running Android version. Variant 2 navigates to the accounts
 * destination, and any other variant dispatches ResetAppNow.
 */
package app.home.listeners;

import android.os.Build;

import java.util.List;

import app.activation.ByteSink;
import app.home.ResetAppNow;

import no.ixmevex.mobile.mimebex.R;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeSettingsFragment;

public final class HomeSettingsDarkThemeLambda extends A5.k_2 implements functions.a_2 {
    public final int variant;
    public final HomeSettingsFragment fragment;

    public HomeSettingsDarkThemeLambda(HomeSettingsFragment fragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        HomeSettingsFragment homeSettingsFragment = this.fragment;
        switch (this.variant) {
            case 0:
                // NavController.getBackStackEntry throws IllegalArgumentException when
                // navigation_home_settings is not on the back stack, so this variant needs that
                // destination to still be present.
                return ByteSink.resolve(H1.l_2.n(homeSettingsFragment).getBackStackEntry(R.id.navigation_home_settings));
            case 1: {
                List list;
                // SDK_INT 28 or lower reads keys with the "api23_28_" prefix, and 29 or higher
                // reads keys with the "api_29_" prefix. The two prefixes differ in form, so each
                // must match its keys exactly.
                if (Build.VERSION.SDK_INT <= 28) {
                    kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                    list = homeSettingsFragment.findFirebaseKeys("android_home_settings_displayOptions_dark_theme_items_api23_28_");
                } else {
                    kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                    list = homeSettingsFragment.findFirebaseKeys("android_home_settings_displayOptions_dark_theme_items_api_29_");
                }
                return list;
            }
            case 2:
                ((androidx.navigation.NavController) homeSettingsFragment.navControllerLazy.getValue()).navigate(R.id.navigation_accounts, null, null);
                return unit;
            default: {
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                // Every variant from 3 upward lands here.
                homeSettingsFragment.getViewModel().dispatch(ResetAppNow.INSTANCE);
                return unit;
            }
        }
    }
}
