package app.remoteconfig

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.sessions.SessionDataStoreConfigs
import com.google.firebase.sessions.SessionEvents
import kotlin.coroutines.CoroutineContext

/**
 * Provides the rollout fraction from a local source first, then from a
 * remote one backed by a preferences DataStore.
 */
class FirebaseConfigProvider(
    firebaseApp: FirebaseApp,
    mainContext: CoroutineContext,
    ioContext: CoroutineContext,
    firebaseInstallationsApi: FirebaseInstallationsApi
) {

    internal val cache: RolloutCache

    internal val fallback: FallbackRollout

    init {
        val applicationContext = firebaseApp.applicationContext
        val appInfo = SessionEvents.getApplicationInfo(firebaseApp)
        cache = RolloutCache(applicationContext)
        val fetcher = ConfigFetcher(appInfo, mainContext)
        val configStore = applicationContext.configDataStore
        fallback = FallbackRollout(ioContext, firebaseInstallationsApi, appInfo, fetcher, configStore)
    }

    /**
     * Returns the first value within 0.0..1.0 from [cache], then from
     * [fallback]; 1.0 if neither has one.
     */

    fun getRolloutFraction(): Double =
        cache.rolloutFraction()
            ?.toDouble()?.takeIf { it in 0.0..1.0 }
            ?: fallback.rolloutFraction()?.toDouble()?.takeIf {
            // Values outside 0.0..1.0, such as 1.5 or -0.2, count as absent, so the next source or
            // 1.0 applies.
            it in 0.0..1.0
        } ?: 1.0

    /**
     * Refreshes [cache] first, then [fallback].
     */

    suspend fun refreshAll() {
        // If this throws, fallback is not refreshed.
        cache.refresh()
        fallback.refresh()
    }

    companion object {
        /**
         * One delegate shared by every caller keeps a single DataStore per file. A corrupt file is
         * replaced with empty preferences instead of failing reads.
         */
        private val Context.configDataStore by preferencesDataStore(
            name = SessionDataStoreConfigs.SETTINGS_CONFIG_NAME,
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
        )

    }
}
