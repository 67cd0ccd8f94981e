package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import logging.KoinScopeRef;

/**
 * Koin's inject() for the app's activities, fragments and application: a lazy initializer that,
 * when first read, gets one dependency from the owner's Koin scope. The id says which dependency
 * (the owners' lazy fields: 0 MimeBexApp, 2 UpdateActivity, 3-4 AuthActivity, 5-6 BaseActivity,
 * 7-10 PinBaseFragment, 12 ActivationBiometry, 13 ActivationOtpFragment, 14 CountryChooseDialogFragment, 18 SplashFragment). Types are named, not
 * linked, so that one missing screen class does not keep every owner from compiling.
 */
public class LazyBindingInit implements Function0<Object> {
    /** The type each id resolves; null where no caller names one. */
    private static final String[] TYPES = {
        "app.preferences2.PreferenceReader",        // 0 MimeBexApp
        "app.preferences2.PreferenceReader",        // 1
        "app.preferences2.PreferencesStorage",      // 2 UpdateActivity.updatePrefs
        "network.TokenRepository",                   // 3 AuthActivity.cancelHandler (see typeFor)
        "app.biometric.BiometricPromptManager",     // 4 AuthActivity.permissionChecker
        "app.preferences2.RemoteConfigProvider",    // 5 BaseActivity.stringConfig
        "app.preferences2.PreferenceReader",        // 6 BaseActivity.preferences
        "app.preferences2.RemoteConfigProvider",    // 7 PinBaseFragment.firebaseConfig
        "app.biometric.NotificationController",     // 8 PinBaseFragment.pinRepository (read as the NotificationController)
        "app.preferences2.PreferenceReader",        // 9 PinBaseFragment.userSession
        "com.google.firebase.analytics.FirebaseAnalytics", // 10 PinBaseFragment.analytics
        "app.mimebex.request.RequestHandler2",      // 11
        "app.biometric.BiometricPromptManager",     // 12 ActivationBiometry.biometricManager
        "app.biometric.BiometricPromptManager",     // 13 ActivationOtpFragment.biometryChecker
        "app.preferences2.RemoteConfigProvider",    // 14 CountryChooseDialogFragment.strings
        null, null, null,
        "app.biometric.BiometricPromptManager",     // 18 SplashFragment.biometricManager
    };

    public final Object owner;
    public final int id;

    public LazyBindingInit(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    /** The class the id resolves, looked up by name (id 3 falls back to NotificationController). */
    public Class<?> typeFor() {
        String name = id >= 0 && id < TYPES.length ? TYPES[id] : TYPES[0];
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            if (id == 3) {
                try {
                    return Class.forName("app.biometric.NotificationController");
                } catch (ClassNotFoundException ignored) {
                    // reported below
                }
            }
            throw new IllegalStateException("No class " + name + " for lazy binding " + id, e);
        }
    }

    @Override
    public Object invoke() {
        return KoinScopeRef.of(owner).resolve(null, JvmClassMappingKt.getKotlinClass(typeFor()), null);
    }

    /** The same as invoke(), under the name R8 gave Function0.invoke in the decompiled code. */
    public Object c() {
        return invoke();
    }
}
