package di;

import app.cache.CacheStorage;
import app.di.KoinDefinitions;
import app.di.QualifierNames;
import app.pin2.PinRepository;
import app.preferences2.AppPreferences;
import app.preferences2.SettingsStore;

import org.koin.core.module.Module;

/**
 * Storage: the unencrypted "open_2" cache for the app preferences, the encrypted "protected_2"
 * cache for the settings and the user's data, the preference stores over them, and the repository of PIN, code and merchants.
 */
public final class GatewayModule {
    public static final Module module = create();

    private GatewayModule() {
    }

    private static Module create() {
        Module m = new Module(false);
        Definitions.single(m, CacheStorage.class, QualifierNames.PREFERENCES, (s, p) -> KoinDefinitions.STORAGE_DEFINITION.invoke(s, p));
        Definitions.single(m, CacheStorage.class, QualifierNames.SETTINGS, (s, p) -> KoinDefinitions.SESSION_VIEW_MODEL.invoke(s, p));
        Definitions.single(m, AppPreferences.class, null, (s, p) -> KoinDefinitions.LOGIN_VIEW_MODEL.invoke(s, p));
        Definitions.single(m, SettingsStore.class, null, (s, p) -> KoinDefinitions.HOME_VIEW_MODEL.invoke(s, p));
        Definitions.single(m, PinRepository.class, null, (s, p) -> KoinDefinitions.MERCHANT_USE_CASE.invoke(s, p));
        return m;
    }
}
