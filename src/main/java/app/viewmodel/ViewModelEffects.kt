package app.viewmodel

/** The screen has nothing to show but should finish its current step. */
object ViewModelEffectNone : ViewModelEffect {
    override fun toString() = "ViewModelEffectNone"
}

/** The entered PIN was wrong: the screen shakes the PIN input and lets the user try again. */
object ShowWrongPinEffect : ViewModelEffect {
    override fun toString() = "ShowWrongPinEffect"
}

/** The open PIN or biometry dialog is to be closed. */
object DismissDialogEffect : ViewModelEffect {
    override fun toString() = "DismissDialogEffect"
}

/** Same effect as [DismissDialogEffect], under the name the home screen sends it. */
typealias DismissPrompt = DismissDialogEffect

/**
 * Ask the user for the PIN (the fallback of the biometric prompt). [cancellable] says whether the
 * dialog may be cancelled; screens that do not need it get null. Sent with a [cipher] instead, it
 * asks for the system biometric prompt for that cipher (the home screen's new-code request).
 */
data class ShowBiometryPrompt(val cancellable: Boolean?, val cipher: javax.crypto.Cipher? = null) : ViewModelEffect {
    constructor(cipher: javax.crypto.Cipher) : this(null, cipher)
}

/** Same effect as [ShowBiometryPrompt], under the name the home screen sends it. */
typealias ShowPinPrompt = ShowBiometryPrompt

/** Show the system biometric prompt for [cipher]. */
data class BiometryCipherResult(val cipher: javax.crypto.Cipher) : ViewModelEffect

/** The screen is shown (again): view models refresh what depends on it. */
object ChangePinEvent : ViewModelEvent {
    override fun toString() = "ChangePinEvent"
}

/** Data the screen shows has changed and is to be reloaded. */
object Refresh : ViewModelEvent {
    override fun toString() = "Refresh"
}
