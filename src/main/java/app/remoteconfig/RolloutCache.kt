package app.remoteconfig

import android.content.Context
import android.content.pm.PackageManager

/**
 * The local source of the sessions rollout fraction (Firebase Sessions' LocalOverrideSettings):
 * the manifest meta-data "firebase_sessions_sampling_rate", if the app sets it.
 */
internal class RolloutCache(private val context: Context) {
    fun rolloutFraction(): Float? {
        val metaData = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } ?: return null
        return if (metaData.containsKey(KEY)) metaData.getFloat(KEY) else null
    }

    /** The local source needs no refresh. */
    suspend fun refresh() {
    }

    private companion object {
        const val KEY = "firebase_sessions_sampling_rate"
    }
}
