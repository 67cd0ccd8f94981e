package app.preferences

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The preferences the copied DataStore lambdas of this package work on (androidx.datastore's
 * Preferences / MutablePreferences, whose map and frozen flag are internal to that library).
 */
abstract class Preferences

class MutablePreferences(
    internal val preferencesMap: MutableMap<Any?, Any?>,
    startFrozen: Boolean
) : Preferences() {
    internal val frozen = AtomicBoolean(startFrozen)
}
