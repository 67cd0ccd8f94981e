package app.preferences

/**
 * Invokes [combiner] and marks its result as frozen before returning it.
 *
 * [combiner]  The transform to wrap
 */
internal class PreferencesLoadedLambda(
    private val combiner: suspend (Preferences) -> Preferences
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(a: Preferences): Preferences {
        val combined = combiner(a)
        // The result is expected to be mutable preferences; freeze it before handing it on.
        (combined as MutablePreferences).frozen.set(true)
        return combined
    }
}
