/*
 * Stores a new lock code and leaves the create screen. The code runs through AccountComparator in
 * the K_2.a context, and its result and the use-lock-code flag are written to the session store.
 * The app is then marked unlocked, the progress bar is hidden and a success toast is shown.
 * Navigation goes on to the warning screen or back.
 */
package app.lockcode

import K5.K_2
import app.biometric.NotificationIcon
import app.biometric.SecureKeyStore
import app.preferences2.SettingsStore
import kotlinx.coroutines.withContext
import logging.LogFormatter
import logging.Logger2
import no.ixmevex.mobile.mimebex.R
import state.AppLockState
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeCreateFragment

internal suspend fun LockCodeCreateFragment.saveLockCodeCoroutine(lockCode: String) {
    showProgressBar(true)
    // withContext suspends until AccountComparator returns, so the store below only ever receives
    // a finished result.
    val hash = withContext(K_2.a) {
        AccountComparator(lockCode)
    }
    val userSession = getUserSession() as SettingsStore
    userSession.lockCodeHash.setValue(userSession, hash, SettingsStore.properties[5])
    userSession.useLockCode.setValue(userSession, true, SettingsStore.properties[4])
    getAnalytics().a("bp_lockcode_activated", null)
    // With biometry in use, the warning screen follows instead of the way back.
    val warn = lazyHolder.value.canAuthenticate() && userSession.isUseBiometry()
    AppLockState.apply {
        Logger2.debug(LogFormatter.format(this, "setIsAppUnlocked", true.toString()))
        isAppUnlocked = true
    }
    showProgressBar(false)
    SecureKeyStore.showToast(
        W(),
        NotificationIcon.successIcon,
        getFirebaseString("settings_lock_code_set")
    )
    if (warn) getNavController().navigate(R.id.action_lockCodeCreateFragment_to_lockCodeWarningFragment)
    else getNavController().popBackStack()
}
