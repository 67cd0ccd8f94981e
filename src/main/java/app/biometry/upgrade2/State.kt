package app.biometry.upgrade2

/**
 * State of the upgrade-biometry screen: how many PIN requests are in flight (the screen shows
 * progress while positive) and the last error not shown yet.
 */
data class State(
    @JvmField val loadingCount: Int = 0,
    @JvmField val error: Throwable? = null
)
