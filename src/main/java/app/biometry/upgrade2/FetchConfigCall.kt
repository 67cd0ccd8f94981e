package app.biometry.upgrade2

/**
 * Fetches the remote config for [FetchAndCheckRequired].
 */
internal class FetchConfigCall(
    private val target: SplashViewModel
) {
    /**
     * Caller runs this on Dispatchers.IO and treats the result as success.
     */
    suspend fun run() = target.remoteConfigStorage.fetch()
}
