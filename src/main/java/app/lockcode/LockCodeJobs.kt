package app.lockcode

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeCreateFragment
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeRequestFragment

/**
 * Coroutine block launched on the create screen's view lifecycle once the new lock code was
 * confirmed: hashes and stores it (see saveLockCodeCoroutine). The completion argument of the
 * compiled lambda is unused.
 */
class SaveLockCodeCoroutine(
    private val fragment: LockCodeCreateFragment,
    private val lockCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.saveLockCodeCoroutine(lockCode)
    }
}

/** Coroutine block launched on the request screen when a lock code was entered: checks it. */
class VerifyLockCodeCoroutine(
    private val lockCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: LockCodeRequestFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.verifyLockCodeCoroutine(lockCode)
    }
}
