package app.preferences

import java.util.Collections

/**
 * Runs [combiner] on a mutable copy of the [Preferences] it is invoked with.
 *
 * [combiner]  The transform to be invoked on the copy
 */
internal class PreferencesSnapshotLambda(
    private val combiner: suspend (MutablePreferences) -> Unit
) : suspend (Preferences) -> MutablePreferences {
    override suspend fun invoke(a: Preferences): MutablePreferences {
        // Copy the map so that changes made by the combiner do not touch the original preferences.
        val mutablePreferences =
            MutablePreferences(
                Collections.unmodifiableMap((a as MutablePreferences).preferencesMap).toMutableMap(),
                false
            )
        // The combiner edits the copy in place; the same instance is returned.
        combiner(mutablePreferences)
        return mutablePreferences
    }
}
