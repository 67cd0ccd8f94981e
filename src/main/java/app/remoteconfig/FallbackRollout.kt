package app.remoteconfig

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.sessions.ApplicationInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * The remote source of the sessions rollout fraction (Firebase Sessions' RemoteSettings): the
 * value cached in [configStore], refetched through [fetcher] once the cache is a day old.
 */
internal class FallbackRollout(
    private val ioContext: CoroutineContext,
    private val installations: FirebaseInstallationsApi,
    private val appInfo: ApplicationInfo,
    private val fetcher: ConfigFetcher,
    configStore: DataStore<Preferences>
) {
    private val cache = ConfigPreferences(configStore)

    fun rolloutFraction(): Double? = cache.rolloutFraction()

    suspend fun refresh() {
        withContext(ioContext) { cache.sync() }
        val fetchedAt = cache.fetchedAtMillis()
        if (fetchedAt != null && System.currentTimeMillis() - fetchedAt < CACHE_MILLIS) {
            return
        }
        val fetched = fetcher.fetchRolloutFraction(null) ?: return
        withContext(ioContext) { cache.updateRolloutFraction(fetched, System.currentTimeMillis()) }
    }

    private companion object {
        const val CACHE_MILLIS = 24L * 3600L * 1000L
    }
}
