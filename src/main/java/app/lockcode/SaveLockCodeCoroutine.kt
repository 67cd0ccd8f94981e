package app.lockcode

import K5.K_2
import app.biometric.NotificationIcon
import app.biometric.SecureKeyStore
import kotlinx.coroutines.withContext
import state.AppLockState
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeCreateFragment

internal suspend fun LockCodeCreateFragment.saveLockCodeCoroutine(lockCode: String) {
    showProgressBar(true)
    // Only the hash from AccountComparator reaches the session; this function does not store the
    // raw code.
    val hash = withContext(K_2.a) {
        AccountComparator(lockCode)
    }
    // The hash is set before useLockCode, so the flag is never on without a hash.
    userSession.lockCodeHash = hash
    userSession.useLockCode = true
    analytics.a("bp_lockcode_activated", null)
    if (lazyHolder.value.canAuthenticate() && userSession.isUseBiometry()) {
        BottomSheetInfoFragment.onLockCodeActivated()
    }
    AppLockState.apply {
        logDebug(joinLogMessage(tag, "setIsAppUnlocked", true.toString()))
        isAppUnlocked = true
    }
    showProgressBar(false)
    SecureKeyStore.showToast(
        W(),
        NotificationIcon.errorIcon,
        getFirebaseString("settings_lock_code_set")
    )
    navController.show(R.id.main)
}
