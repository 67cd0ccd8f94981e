package app.mimebex.request

internal class Wait(private val owner: UseCase) {
    /**
     * Collecting never returns normally; only cancellation or an exception ends it.
     */
    suspend fun run(): Nothing {
        owner.requestChannel.collect { request -> owner.onRequest(request) }
    }
}
