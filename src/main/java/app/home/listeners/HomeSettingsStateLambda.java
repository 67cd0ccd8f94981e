/*
 * Two one-argument callbacks for a HomeSettingsFragment. Variant 0 applies each ScreenState to the
 * settings screen: the progress bar, the biometry row and its switch listener, the visibility of
 * change PIN, and reset handling. Any other variant receives a Pin and dispatches
 * GetAndSetBiometryToken with it.
 */
package app.home.listeners;

import N3.G_2;

import android.view.View;

import app.biometric.NotificationController;
import logging.LogFormatter;
import navigation.Messages;
import app.home.GetAndSetBiometryToken;
import app.home.ScreenState;
import app.logging.Logger2;
import app.preferences2.SettingsStore;
import auth.AppState;
import auth.Pin;
import auth.PinStatus;
import auth.handlers.AuthButtonListener;

import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeSettingsFragment;

public final class HomeSettingsStateLambda extends A5.k_2 implements functions.l_2 {
    public final int variant;
    public final HomeSettingsFragment fragment;

    public HomeSettingsStateLambda(HomeSettingsFragment fragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object n(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        HomeSettingsFragment homeSettingsFragment = this.fragment;
        switch (this.variant) {
            case 0: {
                ScreenState screenState = (ScreenState) obj;
                Logger2.log(LogFormatter.format(homeSettingsFragment, "StateLiveData", screenState.toString()));
                int workInProgressCounter = screenState.workInProgressCounter;
                int changePinVisibility = 0;
                boolean showProgress;
                // Progress shows only while workInProgressCounter is above zero and isFirstLaunch
                // is false. Example: a counter of 2 with isFirstLaunch true hides it, and a
                // counter of 0 always hides it.
                if (workInProgressCounter > 0) {
                    kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                    showProgress = !homeSettingsFragment.isFirstLaunch;
                } else {
                    showProgress = false;
                }
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                homeSettingsFragment.showProgressBar(showProgress);
                View allowBiometryLayout = homeSettingsFragment.getBinding().clAllowBiometry;
                G_2.n("clFragmentHomeSettingsAllowBiometry", allowBiometryLayout);
                // The row is first shown or hidden from biometry availability alone. When biometry
                // is available, the block below may hide it again. When it is unavailable, the
                // switch listener is left as it was.
                allowBiometryLayout.setVisibility(homeSettingsFragment.getBiometryAvailability().isAvailable() ? 0 : 8);
                boolean biometryAvailable = homeSettingsFragment.getBiometryAvailability().isAvailable();
                AppState appState = screenState.appState;
                if (biometryAvailable) {
                    // The switch is shown and wired to the turn-off handler only when online and
                    // the PIN is NOT_BLOCKED. Otherwise the row is hidden and the listener is
                    // replaced.
                    if (!appState.isOffline && G_2.b(appState.pinStatus, PinStatus.NOT_BLOCKED)) {
                        homeSettingsFragment.getBinding().clAllowBiometry.setVisibility(0);
                        homeSettingsFragment.getBinding().biometrySwitch.setChecked(((SettingsStore) homeSettingsFragment.getUserSession()).isUseBiometry());
                        // Action 11 falls into the default branch of HomeSettingsClickListener,
                        // which unchecks the switch and stores useBiometry as false.
                        homeSettingsFragment.getBinding().biometrySwitch.setOnClickListener(new HomeSettingsClickListener(homeSettingsFragment, 11));
                    } else {
                        homeSettingsFragment.getBinding().clAllowBiometry.setVisibility(8);
                        homeSettingsFragment.getBinding().biometrySwitch.setOnClickListener(new AuthButtonListener(4));
                    }
                }
                View changePinView = homeSettingsFragment.getBinding().changePinItem;
                G_2.n("tvFragmentHomeSettingsChangePin", changePinView);
                // Change PIN is hidden when offline or when the status is BLOCKED, and visible (0)
                // otherwise.
                if (appState.isOffline || G_2.b(appState.pinStatus, PinStatus.BLOCKED)) {
                    changePinVisibility = 8;
                }
                changePinView.setVisibility(changePinVisibility);
                // Reset is handled on every state that carries the flag, not just the first one.
                // Notifications are cancelled before the reset message is shown.
                if (screenState.resetAppNow) {
                    ((NotificationController) homeSettingsFragment.getPinRepository()).cancelAllNotifications();
                    Messages.showResetMessage(homeSettingsFragment.W());
                }
                return unit;
            }
            default: {
                Pin pin = (Pin) obj;
                G_2.o("pin", pin);
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                // The Pin is checked and then wrapped as-is in GetAndSetBiometryToken for the view
                // model.
                homeSettingsFragment.getViewModel().dispatch(new GetAndSetBiometryToken(pin));
                return unit;
            }
        }
    }
}
