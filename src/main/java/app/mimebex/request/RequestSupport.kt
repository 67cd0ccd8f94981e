package app.mimebex.request

import android.util.Log

/** The use case a request runs against (RequestHandler2, MimeBexUseCase). */
typealias RequestContext = UseCase

/** Puts a request on the use case's channel; its consumer runs it through handleRequest. */
internal fun enqueueRequest(p: RequestContext, use: RequestHandler<*>) {
    UseCase.enqueue(p, use)
}

/** Runs one request from the channel, delivering a failure when handling it throws. */
internal suspend fun UseCase.onRequest(request: RequestHandler<*>) {
    SafeRun(this, request).run()
}

private const val LOG_TAG = "MimeBexUseCase"

/** A log line naming the object, the operation and what happened ("Owner@hash: operation: Invoked"). */
internal fun metadata(owner: Any?, operation: String, message: String): String {
    val name = if (owner == null) "null" else owner.javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(owner))
    return "$name: $operation: $message"
}

internal fun logInfo(line: String) {
    Log.i(LOG_TAG, line)
}

internal fun logError(line: String, throwable: Throwable) {
    Log.e(LOG_TAG, line, throwable)
}
