/*
 * Builds one Koin module when the class loads: create() adds nine factory definitions, each keyed
 * by a view model class with no qualifier. Each definition's lambda passes its arguments straight
 * to a shared KoinDefinitions entry, which builds the instance.
 */
package di;

import R6.AuthViewModel;

import app.activation2.ActivationViewModel;
import app.biometry.upgrade2.SplashViewModel;
import app.biometry.upgrade2.UpgradeBiometryViewModel;
import app.di.KoinDefinitions;
import app.home.HomeViewModel;
import app.pin.SettingsAboutViewModel;
import app.pin.SettingsChangePinViewModel;
import app.viewmodel.lockcode.LockCodeViewModel;

import org.koin.core.module.Module;

import pin.flow.UnblockViewModel;

/** The screens' view models (Koin viewModel definitions: a new one per ViewModelStore). */
public final class FeatureModule {
    /**
     * Set in the static initializer, so every read sees the same Module and its definitions are
     * added only once.
     */
    public static final Module module = create();

    private FeatureModule() {
    }

    private static Module create() {
        Module m = new Module(false);
        // s and p are the resolving scope and the call's parameters; they go unchanged to the
        // KoinDefinitions entry that does the construction.
        Definitions.factory(m, SplashViewModel.class, null, (s, p) -> KoinDefinitions.TIP_VIEW_MODEL.invoke(s, p));
        Definitions.factory(m, ActivationViewModel.class, null, (s, p) -> KoinDefinitions.MERCHANT_VIEW_MODEL.invoke(s, p));
        Definitions.factory(m, UpgradeBiometryViewModel.class, null, (s, p) -> KoinDefinitions.UPGRADE_BIOMETRY_VIEW_MODEL.invoke(s, p));
        Definitions.factory(m, HomeViewModel.class, null, (s, p) -> KoinDefinitions.SETTINGS_VIEW_MODEL.invoke(s, p));
        Definitions.factory(m, UnblockViewModel.class, null, (s, p) -> KoinDefinitions.HELP_VIEW_MODEL.invoke(s, p));
        Definitions.factory(m, AuthViewModel.class, null, (s, p) -> KoinDefinitions.ABOUT_VIEW_MODEL.invoke(s, p));
        Definitions.factory(m, LockCodeViewModel.class, null, (s, p) -> KoinDefinitions.PAYMENT_VIEW_MODEL.invoke(s, p));
        Definitions.factory(m, SettingsAboutViewModel.class, null, (s, p) -> KoinDefinitions.RECEIPT_VIEW_MODEL.invoke(s, p));
        Definitions.factory(m, SettingsChangePinViewModel.class, null, (s, p) -> KoinDefinitions.ONBOARDING_VIEW_MODEL.invoke(s, p));
        return m;
    }
}
