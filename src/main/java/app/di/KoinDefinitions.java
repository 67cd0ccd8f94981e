/*
 * Builds the objects a Koin module hands out, with one Function2 class whose instances differ only
 * by an integer id. Koin calls invoke with a Scope and a ParametersHolder, and the switch on id
 * picks which object to construct, pulling its dependencies back out of the same scope. The
 * dependencies form a chain: the CodeManager singleton feeds CodeService, then VeldeNorRepository,
 * then RequestHandler2, which every view model branch needs. createCache builds two file-backed
 * caches, a plain one and one encrypted with key material that is zero-filled once the build
 * succeeds or fails.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.activation2.ActivationViewModel;
import R6.AuthViewModel;
import app.biometric.BiometricPromptManager;
import app.biometric.NotificationController;
import app.biometric.SecureKeyStore;
import app.biometric.WearDataSender;
import app.biometry.upgrade2.SplashViewModel;
import app.biometry.upgrade2.UpgradeBiometryViewModel;
import app.stdlib.ByteArrayOps;
import app.cache.CacheBuilder;
import app.cache.CacheStorage;
import app.cache.crypto.CipherSpec;
import app.cache.crypto.EncryptionKey;
import app.code.CodeApi;
import app.code.CodeService;
import app.codelog.CodeLog;
import app.code.CodeManager;
import app.ixmevex.code.Environment;
import app.config.CacheConfigurator;
import org.koin.android.ext.koin.ModuleExtKt;
import app.core.ClientConfig;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger2;
import app.home.HomeViewModel;
import app.http.HttpClientFactory;
import app.http2.HttpClientBuilder;
import logging.LogFormatter;
import app.logwriter.LogWriter;
import app.network.NetworkMonitor;
import app.network.SystemLocale;
import org.koin.core.parameter.ParametersHolder;
import app.pin.SettingsAboutViewModel;
import app.pin.SettingsChangePinViewModel;
import app.pin2.PinRepository;
import app.preferences2.AppPreferences;
import app.preferences2.PreferenceReader;
import app.preferences2.PreferenceStore;
import app.preferences2.PreferencesStorage;
import app.preferences2.RemoteConfigManager;
import app.preferences2.RemoteConfigProvider;
import app.preferences2.SettingsStore;
import app.veldenor.VeldeNorRepository;
import app.recovery.StorageCleaner;
import app.mimebex.request.RequestHandler2;
import org.koin.core.scope.Scope;
import app.util.Lambda;
import kotlin.jvm.internal.Reflection;
import app.viewmodel.lockcode.LockCodeViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Objects;

import no.ixmevex.mobile.mimebex.data.repository.local.persistable.CodePersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.MerchantListPersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.MerchantPersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.TipListPersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.TipPersistable;

import pin.flow.UnblockViewModel;

/**
 * Every public constant is one instance of this class. The branch run is chosen only by the
 * instance's id, so read the case whose number matches the id rather than the constant's name. For
 * example, id 15 (HOME_VIEW_MODEL) builds a SettingsStore.
 */
public final class KoinDefinitions extends Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Ids run from 0 to 25, each used once; invoke treats any id it has no case for as 25.
     */
    public static final app.di.KoinDefinitions CODE_MANAGER = new app.di.KoinDefinitions(0);
    public static final app.di.KoinDefinitions CODE_REPOSITORY = new app.di.KoinDefinitions(1);
    public static final app.di.KoinDefinitions CODE_MAPPER = new app.di.KoinDefinitions(2);
    public static final app.di.KoinDefinitions MERCHANT_USE_CASE = new app.di.KoinDefinitions(3);
    public static final app.di.KoinDefinitions CODE_USE_CASE = new app.di.KoinDefinitions(4);
    public static final app.di.KoinDefinitions REMOTE_DATA_SOURCE = new app.di.KoinDefinitions(5);
    public static final app.di.KoinDefinitions ANALYTICS = new app.di.KoinDefinitions(6);
    public static final app.di.KoinDefinitions NETWORK_MONITOR = new app.di.KoinDefinitions(7);
    public static final app.di.KoinDefinitions PREFERENCE_STORE = new app.di.KoinDefinitions(8);
    public static final app.di.KoinDefinitions LOCAL_DATA_SOURCE = new app.di.KoinDefinitions(9);
    public static final app.di.KoinDefinitions HTTP_CLIENT = new app.di.KoinDefinitions(10);
    public static final app.di.KoinDefinitions SETTINGS_REPOSITORY = new app.di.KoinDefinitions(11);
    public static final app.di.KoinDefinitions STORAGE_DEFINITION = new app.di.KoinDefinitions(12);
    public static final app.di.KoinDefinitions LOGIN_VIEW_MODEL = new app.di.KoinDefinitions(13);
    public static final app.di.KoinDefinitions SESSION_VIEW_MODEL = new app.di.KoinDefinitions(14);
    public static final app.di.KoinDefinitions HOME_VIEW_MODEL = new app.di.KoinDefinitions(15);
    public static final app.di.KoinDefinitions SCAN_VIEW_MODEL = new app.di.KoinDefinitions(16);
    public static final app.di.KoinDefinitions TIP_VIEW_MODEL = new app.di.KoinDefinitions(17);
    public static final app.di.KoinDefinitions MERCHANT_VIEW_MODEL = new app.di.KoinDefinitions(18);
    public static final app.di.KoinDefinitions UPGRADE_BIOMETRY_VIEW_MODEL = new app.di.KoinDefinitions(19);
    public static final app.di.KoinDefinitions SETTINGS_VIEW_MODEL = new app.di.KoinDefinitions(20);
    public static final app.di.KoinDefinitions HELP_VIEW_MODEL = new app.di.KoinDefinitions(21);
    public static final app.di.KoinDefinitions ABOUT_VIEW_MODEL = new app.di.KoinDefinitions(22);
    public static final app.di.KoinDefinitions PAYMENT_VIEW_MODEL = new app.di.KoinDefinitions(23);
    public static final app.di.KoinDefinitions RECEIPT_VIEW_MODEL = new app.di.KoinDefinitions(24);
    public static final app.di.KoinDefinitions ONBOARDING_VIEW_MODEL = new app.di.KoinDefinitions(25);
    /**
     * Selects the switch branch in both invoke and createCache; it is fixed at construction, so
     * one instance always builds the same kind of object.
     */
    public final int id;

    public KoinDefinitions(int i) {
        // The 2 matches the two arguments that invoke takes from Koin.
        super(2);
        this.id = i;
    }

    /**
     * Shared by ids 12 and 14. Id 12 gets the unencrypted cache; every other id, which in practice
     * is 14, falls through to the encrypted branch.
     */
    public final CacheStorage createCache(Scope scope, ParametersHolder parametersHolder) {
        switch (id) {
            case 12: {
                CacheBuilder cacheBuilder = new CacheBuilder(ModuleExtKt.androidApplication(scope));
                Context context = cacheBuilder.context;
                cacheBuilder.directory = context.getFilesDir();
                // Both caches live in the app's private files directory and are told apart only by
                // file name, so changing a name here leaves the old file's data behind and starts
                // an empty cache.
                cacheBuilder.fileName = "open_2";
                cacheBuilder.configurator = new CacheConfigurator(8);
                return cacheBuilder.build();
            }
            // Builds the encrypted cache; any failure while loading keys or building wipes storage
            // and propagates instead of returning a cache.
            default: {
                // Starts as an empty array so the zero-fill in the finally block is harmless if
                // loadKeyMaterial itself throws before assigning.
                byte[] keyMaterial = new byte[0];
                CacheStorage storage;
                try {
                    // The three slices below read bytes 0 to 48, so this call must yield at least
                    // 48 bytes.
                    keyMaterial = SecureKeyStore.INSTANCE.loadKeyMaterial(ModuleExtKt.androidApplication(scope));
                    CacheBuilder cacheBuilder = new CacheBuilder(ModuleExtKt.androidApplication(scope));
                    cacheBuilder.directory = cacheBuilder.context.getFilesDir();
                    cacheBuilder.fileName = "protected_2";
                    // Bytes 0..16 form the encryption key, 16..48 the cipher parameters
                    cacheBuilder.encryptionKey = new EncryptionKey(ByteArrayOps.copyOfRange(keyMaterial, 0, 16));
                    cacheBuilder.cipherSpec = new CipherSpec(ByteArrayOps.copyOfRange(keyMaterial, 16, 32), ByteArrayOps.copyOfRange(keyMaterial, 32, 48));
                    // Each persisted class is registered under a fixed string tag. Keep the tags
                    // as they are, since data already written under a tag can only be matched back
                    // to its class through that same tag.
                    cacheBuilder.registerType(MerchantPersistable.class, "STdFZS06bApCE4tsnY6d");
                    cacheBuilder.registerType(MerchantListPersistable.class, "Fn7slFsj1mDNQj03mDfp");
                    cacheBuilder.registerType(CodePersistable.class, "8vSt3ndpGn6kfmPg5Dvr");
                    cacheBuilder.registerType(TipPersistable.class, "7AwzyUnF8mbt95uvk10T");
                    cacheBuilder.registerType(TipListPersistable.class, "aPXFmMVVzEHzPKQ5AEuG");
                    cacheBuilder.configurator = new CacheConfigurator(9);
                    // The builder receives its key parts before build, so the zero-fill of
                    // keyMaterial after this point must not be moved ahead of build.
                    storage = cacheBuilder.build();
                } catch (Throwable throwable) {
                    try {
                        // Logs before clearing so the original error is recorded even if
                        // StorageCleaner throws.
                        Logger2.error(LogFormatter.format(scope, "storageKoinModule", "Invoked"), throwable);
                        // Removes stored data that may be unreadable with the current keys, then
                        // rethrows so Koin's resolution of the cache fails rather than yielding a
                        // half-built store.
                        StorageCleaner.clearStorage(ModuleExtKt.androidApplication(scope));
                        throw throwable;
                    } finally {
                        // Wipe the key material from memory
                        Arrays.fill(keyMaterial, (byte) 0);
                    }
                }
                // The success path zero-fills here, mirroring the finally block that covers the
                // failure path.
                Arrays.fill(keyMaterial, (byte) 0);
                return storage;
            }
        }
    }

    /**
     * Entry point Koin calls for every definition. scopeObject is cast to Scope in each branch
     * that resolves dependencies, and parametersObject is only passed on to createCache.
     */
    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        switch (id) {
            // Returns the process-wide CodeManager singleton, creating it on first use.
            case 0: {
                Scope scope = (Scope) scopeObject;
                Application application = ModuleExtKt.androidApplication(scope);
                Environment environment = Environment.valueOf("PROD");
                int languageCode;
                // Maps the device language to the code passed to CodeManager: "en" gives 2, and
                // any other language, for example "nb", gives 0.
                if (Objects.equals(SystemLocale.locale.getLanguage(), "en")) {
                    languageCode = 2;
                } else {
                    languageCode = 0;
                }
                Logger2.debug(LogFormatter.format(CodeService.Companion, "getNewIxmevexCode", environment + "|100004|" + languageCode + "|2.5.0|true"));
                // CodeLog's static prefix, writer and enabled flag are reset on every resolution
                // of this definition, before the singleton check, so they apply even when the
                // instance already exists.
                LogWriter writer = new LogWriter(1);
                CodeLog.prefix = "BMF|";
                CodeLog.writer = writer;
                CodeLog.enabled = true;
                CodeManager instance = CodeManager.instance;
                // Double-checked locking: the unsynchronized read avoids the lock once the
                // instance exists, and the re-read inside the lock stops two threads from both
                // constructing it.
                if (instance == null) {
                    synchronized (CodeManager.LOCK) {
                        instance = CodeManager.instance;
                        if (instance == null) {
                            // Environment, language code and the three storage name strings are
                            // used only by the first construction. Later calls return the existing
                            // instance, so a language change after first use has no effect here.
                            instance = CodeManager.instance = new CodeManager(application, environment, languageCode, "no_ixmevex_mobile_bmf_code_master_key",
                                    "no_ixmevex_mobile_bmf_code_keyset", "no_ixmevex_mobile_bmf_code_data");
                            // Re-reads the static field just assigned; the hash code is logged so
                            // separate log lines can be matched to the same instance.
                            CodeManager created = CodeManager.instance;
                            CodeLog.debug("IxmevexCode", "getInstance#" + (created != null ? created.hashCode() : 0));
                        }
                    }
                }
                // Runs on both the creating and the cached path, so every resolution logs the
                // current activation state.
                Logger2.debug(LogFormatter.format(CodeService.Companion, "getNewIxmevexCode", "Activated: " + instance.isActivated()));
                return instance;
            }
            case 1: {
                Scope scope = (Scope) scopeObject;
                // Depends on the CodeManager produced by id 0 and a RemoteConfigProvider, both
                // resolved unqualified from the scope.
                return new CodeService((CodeManager) scope.get(Reflection.getOrCreateKotlinClass(CodeManager.class), null, null), (RemoteConfigProvider) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigProvider.class), null, null));
            }
            case 2: {
                return new CodeApi();
            }
            case 3: {
                Scope scope = (Scope) scopeObject;
                // The CoroutineScope is looked up under the COROUTINE_SCOPE qualifier, so a
                // binding of that type without the qualifier would not satisfy this call.
                return new PinRepository((PreferenceStore) scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null), K5.A_2.of((CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), QualifierNames.COROUTINE_SCOPE, null)), (NetworkMonitor) scope.get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, null));
            }
            case 4: {
                Scope scope = (Scope) scopeObject;
                // Combines the three objects built by ids 1, 3 and 2.
                return new VeldeNorRepository((CodeService) scope.get(Reflection.getOrCreateKotlinClass(CodeService.class), null, null), (PinRepository) scope.get(Reflection.getOrCreateKotlinClass(PinRepository.class), null, null), (CodeApi) scope.get(Reflection.getOrCreateKotlinClass(CodeApi.class), null, null));
            }
            case 5: {
                Scope scope = (Scope) scopeObject;
                // Wraps the repository from id 4 together with the qualified coroutine scope;
                // every view model branch from 17 to 25 resolves this RequestHandler2.
                return new RequestHandler2(K5.A_2.of((CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), QualifierNames.COROUTINE_SCOPE, null)), (VeldeNorRepository) scope.get(Reflection.getOrCreateKotlinClass(VeldeNorRepository.class), null, null));
            }
            case 6: {
                Scope scope = (Scope) scopeObject;
                // Returns the platform analytics instance for the application context instead of
                // constructing a new one.
                return FirebaseAnalytics.getInstance(ModuleExtKt.androidApplication(scope));
            }
            case 7: {
                Scope scope = (Scope) scopeObject;
                return new NetworkMonitor(ModuleExtKt.androidApplication(scope));
            }
            case 8: {
                Scope scope = (Scope) scopeObject;
                return new BiometricPromptManager(ModuleExtKt.androidApplication(scope));
            }
            case 9: {
                Scope scope = (Scope) scopeObject;
                return new NotificationController(ModuleExtKt.androidApplication(scope), (RemoteConfigProvider) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigProvider.class), null, null));
            }
            case 10: {
                // Needs nothing from the scope; the client is assembled from the default engine
                // and ClientConfig.DEFAULT.
                return HttpClientFactory.create(HttpClientBuilder.configure(HttpClientFactory.defaultEngine(), ClientConfig.DEFAULT));
            }
            case 11: {
                Scope scope = (Scope) scopeObject;
                return new WearDataSender(ModuleExtKt.androidApplication(scope));
            }
            case 12:
                // Plain cache; the string literals chosen in createCache are the only thing that
                // separates it from id 14.
                return createCache((Scope) scopeObject, (ParametersHolder) parametersObject);
            case 13: {
                Scope scope = (Scope) scopeObject;
                // The cache bound under the PREFERENCES qualifier must actually be a
                // BinaryPreferences, otherwise this cast throws ClassCastException when the
                // definition is resolved.
                return new AppPreferences((app.cache.BinaryPreferences) scope.get(Reflection.getOrCreateKotlinClass(CacheStorage.class), QualifierNames.PREFERENCES, null));
            }
            case 14:
                // Encrypted cache; a key or build failure surfaces here as the rethrown exception
                // after storage has been cleared.
                return createCache((Scope) scopeObject, (ParametersHolder) parametersObject);
            case 15: {
                Scope scope = (Scope) scopeObject;
                // Same rule as id 13: the SETTINGS-qualified CacheStorage must be a
                // PreferenceCache for the cast to succeed.
                return new SettingsStore((app.cache.PreferenceCache) scope.get(Reflection.getOrCreateKotlinClass(CacheStorage.class), QualifierNames.SETTINGS, null));
            }
            case 16: {
                Scope scope = (Scope) scopeObject;
                // Reads its stored values through whatever PreferencesStorage binding the scope
                // holds, resolved without a qualifier.
                return new RemoteConfigManager(ModuleExtKt.androidApplication(scope), (PreferencesStorage) scope.get(Reflection.getOrCreateKotlinClass(PreferencesStorage.class), null, null));
            }
            case 17: {
                Scope scope = (Scope) scopeObject;
                // Unlike the other view models, this one takes a PreferenceReader and the remote
                // config in place of analytics.
                return new SplashViewModel((RequestHandler2) scope.get(Reflection.getOrCreateKotlinClass(RequestHandler2.class), null, null), (RemoteConfigProvider) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigProvider.class), null, null), (PreferenceReader) scope.get(Reflection.getOrCreateKotlinClass(PreferenceReader.class), null, null));
            }
            case 18: {
                Scope scope = (Scope) scopeObject;
                // Ids 18, 20, 21 and 22 share the same three dependencies, so adding a dependency
                // to one of these constructors does not affect the others.
                return new ActivationViewModel((RequestHandler2) scope.get(Reflection.getOrCreateKotlinClass(RequestHandler2.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null), (WearDataSender) scope.get(Reflection.getOrCreateKotlinClass(WearDataSender.class), null, null));
            }
            case 19: {
                Scope scope = (Scope) scopeObject;
                return new UpgradeBiometryViewModel((RequestHandler2) scope.get(Reflection.getOrCreateKotlinClass(RequestHandler2.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
            }
            case 20: {
                Scope scope = (Scope) scopeObject;
                return new HomeViewModel((RequestHandler2) scope.get(Reflection.getOrCreateKotlinClass(RequestHandler2.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null), (WearDataSender) scope.get(Reflection.getOrCreateKotlinClass(WearDataSender.class), null, null));
            }
            case 21: {
                Scope scope = (Scope) scopeObject;
                return new UnblockViewModel((RequestHandler2) scope.get(Reflection.getOrCreateKotlinClass(RequestHandler2.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null), (WearDataSender) scope.get(Reflection.getOrCreateKotlinClass(WearDataSender.class), null, null));
            }
            case 22: {
                Scope scope = (Scope) scopeObject;
                return new AuthViewModel((RequestHandler2) scope.get(Reflection.getOrCreateKotlinClass(RequestHandler2.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null), (WearDataSender) scope.get(Reflection.getOrCreateKotlinClass(WearDataSender.class), null, null));
            }
            case 23: {
                Scope scope = (Scope) scopeObject;
                // Ids 23 and 24 need only the request handler.
                return new LockCodeViewModel((RequestHandler2) scope.get(Reflection.getOrCreateKotlinClass(RequestHandler2.class), null, null));
            }
            case 24: {
                Scope scope = (Scope) scopeObject;
                return new SettingsAboutViewModel((RequestHandler2) scope.get(Reflection.getOrCreateKotlinClass(RequestHandler2.class), null, null));
            }
            // Reached by id 25 and by any id without its own case, so an unexpected id silently
            // builds this view model rather than failing.
            default: {
                Scope scope = (Scope) scopeObject;
                return new SettingsChangePinViewModel((RequestHandler2) scope.get(Reflection.getOrCreateKotlinClass(RequestHandler2.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
            }
        }
    }
}
