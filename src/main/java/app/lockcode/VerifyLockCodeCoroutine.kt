/*
 * Checks an entered lock code through LockCodeVerifier in the K_2.a context while the progress bar
 * shows, then either unlocks the app or shows an error on the PIN input.
 */
package app.lockcode

import K5.K_2
import kotlinx.coroutines.withContext
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeRequestFragment

internal suspend fun LockCodeRequestFragment.verifyLockCodeCoroutine(lockCode: String) {
    showProgressBar(true)
    val isCorrectLockCode = withContext(K_2.a) {
        LockCodeVerifier(lockCode, this@verifyLockCodeCoroutine)
    }
    showProgressBar(false)
    if (isCorrectLockCode) {
        unlockApp()
    } else {
        binding.pinInput.showError()
    }
}
