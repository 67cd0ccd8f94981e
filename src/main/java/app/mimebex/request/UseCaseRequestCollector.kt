/*
 * Feeds each request from the owner's requestChannel to onRequest in turn. Because run returns
 * Nothing, it can end only by throwing, for example on cancellation.
 */
package app.mimebex.request

import kotlinx.coroutines.CoroutineScope

internal class UseCaseRequestCollector(private val owner: UseCase, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): Nothing {
        owner.requestChannel.collect { request -> owner.onRequest(request) }
    }
}
