/*
 * Registers platform-facing services as Koin singletons. Each type is bound through
 * Definitions.single to a function from KoinDefinitions that builds the instance on first request.
 * Definitions.single also binds every app-defined supertype and interface of each type to it.
 */
package di;

import app.biometric.BiometricPromptManager;
import app.biometric.NotificationController;
import app.biometric.WearDataSender;
import app.di.KoinDefinitions;
import app.http.HttpClientFactory;
import app.network.NetworkMonitor;
import app.preferences2.RemoteConfigManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.koin.core.module.Module;

/**
 * Platform services: analytics, connectivity, biometric prompt, notifications, the HTTP client,
 * the Wear data sender and the remote configuration.
 */
public final class CommonModule {
    /**
     * Built once when the class is initialised, so loading the same module into Koin twice reuses
     * these definitions rather than creating new ones.
     */
    public static final Module module = create();

    private CommonModule() {
    }

    private static Module create() {
        // The false argument leaves these singletons lazy: none is built until something asks for
        // it.
        Module m = new Module(false);
        Definitions.single(m, FirebaseAnalytics.class, null, (s, p) -> KoinDefinitions.ANALYTICS.invoke(s, p));
        Definitions.single(m, NetworkMonitor.class, null, (s, p) -> KoinDefinitions.NETWORK_MONITOR.invoke(s, p));
        Definitions.single(m, BiometricPromptManager.class, null, (s, p) -> KoinDefinitions.PREFERENCE_STORE.invoke(s, p));
        Definitions.single(m, NotificationController.class, null, (s, p) -> KoinDefinitions.LOCAL_DATA_SOURCE.invoke(s, p));
        Definitions.single(m, HttpClientFactory.Client.class, null, (s, p) -> KoinDefinitions.HTTP_CLIENT.invoke(s, p));
        Definitions.single(m, WearDataSender.class, null, (s, p) -> KoinDefinitions.SETTINGS_REPOSITORY.invoke(s, p));
        Definitions.single(m, RemoteConfigManager.class, null, (s, p) -> KoinDefinitions.SCAN_VIEW_MODEL.invoke(s, p));
        return m;
    }
}
