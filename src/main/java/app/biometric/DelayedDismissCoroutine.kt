/*
 * Waits delayMillis, then reports UNRECOVERABLE_ERROR to the callback before dismissing the
 * dialog.
 */
package app.biometric

import app.dialog.PromptDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedDismissCoroutine(
    private val delayMillis: Long,
    private val callback: BiometricCallback,
    private val dialog: PromptDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Cancelling the launching scope during the delay skips both the error report and the
     * dismissal.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        callback.onError(BiometricErrorCode.UNRECOVERABLE_ERROR)
        dialog.dismiss()
    }
}
