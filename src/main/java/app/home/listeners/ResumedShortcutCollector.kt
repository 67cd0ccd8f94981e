package app.home.listeners

import K5.C_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.home.GetNewCodeOnStart
import app.preferences2.SettingsStore
import state.AppLockState
import kotlinx.coroutines.delay
import logging.LogFormatter
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeCodeFragment

class ResumedShortcutCollector(
    private val homeCodeFragment: HomeCodeFragment
) {

    /**
     * Each time the fragment is resumed, asks for a new code and clears the
     * pending shortcut action flag.
     */
    suspend fun start() {
        val fragment = homeCodeFragment
        // repeatOnLifecycle suspends until the lifecycle is destroyed, cancels the block when the
        // fragment drops below RESUMED and runs it again on the next resume.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // If the fragment pauses within this 500 ms, the block is cancelled and no code
            // request is sent for that resume.
            delay(500)
            // Both checks must pass, and the stored biometry setting is read only when the device
            // can authenticate.
            val canUseBiometry: Boolean = fragment.biometrics.canAuthenticate() &&
                (fragment.getUserSession() as SettingsStore).isUseBiometry()
            C_2.k(
                LogFormatter.format(
                    AppLockState,
                    "getIsShortcutActionPending",
                    AppLockState.isShortcutActionPending.toString()
                )
            )
            // The pending flag is read here before it is reset below, so this request carries the
            // value.
            val getNewCodeOnStart: GetNewCodeOnStart =
                GetNewCodeOnStart(
                    canUseBiometry,
                    AppLockState.isShortcutActionPending
                )
            fragment.viewModel.dispatch(getNewCodeOnStart)
            C_2.k(
                LogFormatter.format(
                    AppLockState,
                    "setIsShortcutActionPending",
                    false.toString()
                )
            )
            // Clearing the flag after dispatch lets only one resume pass true.
            AppLockState.isShortcutActionPending = false
        }
    }
}
