package app.biometry.upgrade2

/**
 * State of the splash screen: [counter] counts finished splash delays, [isLoading] is set while
 * the remote config is fetched, [isReady] once it is fetched; [hasPin] and [hasBiometry] are the
 * stored PIN and biometry status (null until read).
 */
data class SplashState(
    @JvmField val counter: Int = 0,
    @JvmField val isLoading: Boolean = false,
    @JvmField val isReady: Boolean = false,
    @JvmField val error: Throwable? = null,
    @JvmField val hasPin: Boolean? = null,
    @JvmField val hasBiometry: Boolean? = null
)
