package app.remoteconfig

import kotlinx.coroutines.flow.first

/**
 * Reads the stored preferences once and hands a frozen copy of them to
 * [ConfigPreferences.setPreferencesMap].
 */
internal class PreferencesSyncJob(
    private val target: ConfigPreferences
) {
    suspend fun run() {
        // first() takes only the current snapshot; later writes are not seen.
        val storedValues = target.dataStore.data.first()
        target.setPreferencesMap(storedValues.toPreferences())
    }
}
