package app.token

import auth.FirebaseToken
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Loads the device's current Firebase Cloud Messaging registration token. */
object TokenLoader {
    suspend fun load(): FirebaseToken = suspendCancellableCoroutine { continuation ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val error = task.exception
            when {
                error != null -> continuation.resumeWithException(error)
                task.isCanceled -> continuation.cancel()
                else -> continuation.resume(FirebaseToken(task.result ?: ""))
            }
        }
    }
}
