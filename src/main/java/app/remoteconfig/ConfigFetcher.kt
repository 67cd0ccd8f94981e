package app.remoteconfig

import com.google.firebase.sessions.ApplicationInfo
import kotlin.coroutines.CoroutineContext

/**
 * Fetches the sessions settings from Firebase (Firebase Sessions' RemoteSettingsFetcher). There is
 * no Firebase settings service here, so a fetch gives no settings.
 */
internal class ConfigFetcher(
    val appInfo: ApplicationInfo,
    val blockingContext: CoroutineContext
) {
    /** The fetched rollout fraction, or null when nothing could be fetched. */
    suspend fun fetchRolloutFraction(installationId: String?): Double? = null
}
