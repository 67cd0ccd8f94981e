/*
 * Resolves a view model for an owner by passing the owner, the parameters supplier and the class
 * chosen by mode to A_2.h, with null in the other two argument slots. c() always delegates to
 * resolveViewModel, so mode affects only which class is requested. The owner and parameters given
 * to the constructor are reused on every call.
 */
package app.ui;

import A5.w_2;

import Y5.A_2;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;

import app.activation2.ActivationViewModel;
import R6.AuthViewModel;
import app.biometry.upgrade2.SplashViewModel;
import app.biometry.upgrade2.UpgradeBiometryViewModel;
import app.home.HomeViewModel;
import app.pin.SettingsAboutViewModel;
import app.pin.SettingsChangePinViewModel;
import app.viewmodel.lockcode.LockCodeViewModel;

import pin.flow.UnblockViewModel;

public final class ViewModelResolver extends A5.k_2 implements functions.a_2 {
    /**
     * Index into the class table in resolveViewModel. Values above 18 and negative values all
     * reach the default branch.
     */
    public final int mode;
    public final ComponentCallbacks owner;
    public final functions.a_2 parameters;

    public ViewModelResolver(ComponentCallbacks owner, functions.a_2 parameters, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
        this.parameters = parameters;
    }

    /**
     * Mode-to-class table: 0 AuthViewModel; 1 to 6 ActivationViewModel; 7 to 10 HomeViewModel; 11
     * LockCodeViewModel; 12 SettingsAboutViewModel; 13 SettingsChangePinViewModel; 14
     * SplashViewModel; 15 UpgradeBiometryViewModel; 16 and above UnblockViewModel. For example,
     * mode 9 requests HomeViewModel and mode 25 requests UnblockViewModel.
     */
    public final ViewModel resolveViewModel() {
        functions.a_2 parameters = this.parameters;
        ComponentCallbacks owner = this.owner;
        switch (this.mode) {
            case 0:
                return A_2.h(owner, null, w_2.a(AuthViewModel.class), parameters, null);
            case 1:
                return A_2.h(owner, null, w_2.a(ActivationViewModel.class), parameters, null);
            case 2:
                return A_2.h(owner, null, w_2.a(ActivationViewModel.class), parameters, null);
            case 3:
                return A_2.h(owner, null, w_2.a(ActivationViewModel.class), parameters, null);
            case 4:
                return A_2.h(owner, null, w_2.a(ActivationViewModel.class), parameters, null);
            case 5:
                return A_2.h(owner, null, w_2.a(ActivationViewModel.class), parameters, null);
            case 6:
                return A_2.h(owner, null, w_2.a(ActivationViewModel.class), parameters, null);
            case 7:
                return A_2.h(owner, null, w_2.a(HomeViewModel.class), parameters, null);
            case 8:
                return A_2.h(owner, null, w_2.a(HomeViewModel.class), parameters, null);
            case 9:
                return A_2.h(owner, null, w_2.a(HomeViewModel.class), parameters, null);
            case 10:
                return A_2.h(owner, null, w_2.a(HomeViewModel.class), parameters, null);
            case 11:
                return A_2.h(owner, null, w_2.a(LockCodeViewModel.class), parameters, null);
            case 12:
                return A_2.h(owner, null, w_2.a(SettingsAboutViewModel.class), parameters, null);
            case 13:
                return A_2.h(owner, null, w_2.a(SettingsChangePinViewModel.class), parameters, null);
            case 14:
                return A_2.h(owner, null, w_2.a(SplashViewModel.class), parameters, null);
            case 15:
                return A_2.h(owner, null, w_2.a(UpgradeBiometryViewModel.class), parameters, null);
            case 16:
                return A_2.h(owner, null, w_2.a(UnblockViewModel.class), parameters, null);
            case 17:
                return A_2.h(owner, null, w_2.a(UnblockViewModel.class), parameters, null);
            case 18:
                return A_2.h(owner, null, w_2.a(UnblockViewModel.class), parameters, null);
            // The default branch also covers negative modes, so a mode of -1 requests
            // UnblockViewModel.
            default:
                return A_2.h(owner, null, w_2.a(UnblockViewModel.class), parameters, null);
        }
    }

    @Override
    public final Object c() {
        // Every branch makes the same call. Each invocation requests the view model again with the
        // stored owner and parameters, because this class keeps no earlier result.
        switch (this.mode) {
            case 0:
                return resolveViewModel();
            case 1:
                return resolveViewModel();
            case 2:
                return resolveViewModel();
            case 3:
                return resolveViewModel();
            case 4:
                return resolveViewModel();
            case 5:
                return resolveViewModel();
            case 6:
                return resolveViewModel();
            case 7:
                return resolveViewModel();
            case 8:
                return resolveViewModel();
            case 9:
                return resolveViewModel();
            case 10:
                return resolveViewModel();
            case 11:
                return resolveViewModel();
            case 12:
                return resolveViewModel();
            case 13:
                return resolveViewModel();
            case 14:
                return resolveViewModel();
            case 15:
                return resolveViewModel();
            case 16:
                return resolveViewModel();
            case 17:
                return resolveViewModel();
            case 18:
                return resolveViewModel();
            default:
                return resolveViewModel();
        }
    }
}
