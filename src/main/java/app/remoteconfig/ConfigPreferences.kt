package app.remoteconfig

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * The cached sessions settings (Firebase Sessions' SettingsCache): an in-memory copy of the
 * DataStore file, refreshed by [sync] (or [PreferencesSyncJob]), and the rollout fraction with the time it
 * was fetched.
 */
internal class ConfigPreferences(val dataStore: DataStore<Preferences>) {
    @Volatile
    private var preferences: Preferences = emptyPreferences()

    fun setPreferencesMap(stored: Preferences) {
        preferences = stored
    }

    fun rolloutFraction(): Double? = preferences[SAMPLING_RATE]

    /** Takes a snapshot of the stored values (what PreferencesSyncJob does). */
    suspend fun sync() {
        setPreferencesMap(dataStore.data.first().toPreferences())
    }

    fun fetchedAtMillis(): Long? = preferences[FETCHED_AT]

    suspend fun updateRolloutFraction(value: Double?, fetchedAtMillis: Long) {
        dataStore.edit {
            if (value == null) it.remove(SAMPLING_RATE) else it[SAMPLING_RATE] = value
            it[FETCHED_AT] = fetchedAtMillis
        }
        sync()
    }

    companion object {
        val SAMPLING_RATE = doublePreferencesKey("firebase_sessions_sampling_rate")
        val FETCHED_AT = longPreferencesKey("firebase_sessions_cache_updated_time")
    }
}
