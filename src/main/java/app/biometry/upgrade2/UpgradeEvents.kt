package app.biometry.upgrade2

import app.viewmodel.ViewModelEvent
import auth.Pin

/** Enable pressed: fetch the cipher for the biometric prompt. */
object StartUpgrade : ViewModelEvent {
    override fun toString() = "StartUpgrade"
}

/** Ask the user for the PIN that the biometry token is bound to. */
object PromptBiometry : ViewModelEvent {
    override fun toString() = "PromptBiometry"
}

/** The PIN entered in the prompt; the biometry token is fetched and stored with it. */
data class PinEntered(val pin: Pin) : ViewModelEvent {
    // The PIN is left out of logs.
    override fun toString() = "PinEntered"
}

/**
 * Not now pressed: biometry was offered, and the screen moves on. The screen sends this event
 * under the name app.startup.BiometryEnabledEvent.
 */
typealias ActivateBiometry = app.startup.BiometryEnabledEvent
