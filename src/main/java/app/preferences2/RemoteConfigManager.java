package app.preferences2;

import app.network.SystemLocale;

import support.CallResult;
import support.Intrinsics;

import kotlin.reflect.KProperty;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigRegistry;

import settings.ConfigSettings;

import tasks.SettingsTask;

import text.StringsKt;

import android.app.Application;
import android.util.Patterns;

import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Fetch settings are worked out once, in the constructor; nothing later fetches again.
 */
public final class RemoteConfigManager implements RemoteConfigProvider {

    public final PreferencesStorage storage;
    public final RemoteConfig remoteConfig;

    public RemoteConfigManager(Application application, PreferencesStorage storage) {
        Intrinsics.checkParameterNotNull("context", application);
        Intrinsics.checkParameterNotNull("openStorage", storage);
        this.storage = storage;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(application.getApplicationContext());
        Intrinsics.checkExpressionNotNull("getInstance(...)", analytics);
        RemoteConfig config = RemoteConfigRegistry.getInstance().get("firebase");
        Intrinsics.checkExpressionNotNull("getInstance(...)", config);
        remoteConfig = config;
        String languageCode = SystemLocale.languageCode;
        f0_2 metadata = analytics.a;
        metadata.getClass();
        metadata.e(new n0_2(metadata, null, "config_language", languageCode, false));
        ConfigSettings settings = new ConfigSettings();
        // The storage must be an AppPreferences, or this cast throws.
        AppPreferences preferences = (AppPreferences) storage;
        // Index 1 of PROPERTIES is lastConfigLanguage; reordering that array breaks this lookup.
        KProperty[] properties = AppPreferences.PROPERTIES;
        // Fetch at once when the language changed since the last fetch, otherwise cache for 12 hours.
        long cacheExpiration = Intrinsics.areEqual((String) preferences.lastConfigLanguage.getValue(preferences, properties[1]), languageCode) ? 12 * 3600L : 0L;
        // 12 * 3600 = 43200 seconds when the language is unchanged, 0 when it differs.
        settings.setFetchInterval(cacheExpiration);
        ConfigSettings builtSettings = new ConfigSettings(settings);
        SettingsTask task = new SettingsTask(remoteConfig, 2, builtSettings);
        CallResult.call(remoteConfig.executor, task);
    }

    // Turns escaped line breaks into real ones, unless the text is an e-mail address, a URL or a phone number.
    public static String normalizeText(String text) {
        // The whole string must match, so text holding an address among other words is still
        // converted.
        if (Patterns.EMAIL_ADDRESS.matcher(text).matches() || Patterns.WEB_URL.matcher(text).matches() || Patterns.PHONE.matcher(text).matches()) {
            return text;
        }

        // Replaces the two characters backslash and n: "A\\nB" becomes "A", a line break, then
        // "B".
        return StringsKt.replace(text, "\\n", "\n");
    }

    public final boolean fetch() {
        remoteConfig.fetchAndActivate();
        // Once fetched, the config's texts may be shown (the in-app update's restart dialog waits
        // for this flag), and the language it was fetched in sets the next start's cache time.
        AppPreferences preferences = (AppPreferences) storage;
        preferences.isRemoteConfigFetched.setValue(preferences, Boolean.TRUE, AppPreferences.PROPERTIES[0]);
        preferences.lastConfigLanguage.setValue(preferences, SystemLocale.languageCode, AppPreferences.PROPERTIES[1]);
        return true;
    }

    /**
     * A blank or missing remote value returns the key itself, so callers see the key instead of
     * empty text.
     */
    public final String getRemoteString(String firebaseKey) {
        Intrinsics.checkParameterNotNull("firebaseKey", firebaseKey);
        String value = remoteConfig.getString(firebaseKey);
        if (!StringsKt.isBlank(value)) {
            firebaseKey = normalizeText(value);
        }

        return firebaseKey;
    }
}
