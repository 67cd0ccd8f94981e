package app.startup

import app.viewmodel.ViewModelEvent

/*
 * The splash screen's startup steps, as SplashFragment sends them (Java: `X.INSTANCE`, `new
 * StartupEvent()`), and the upgrade screen's "biometry enabled" event. SplashViewModel and
 * UpgradeBiometryViewModel match them under their own names (app.biometry.upgrade2.SplashEvents
 * and UpgradeEvents are type aliases of these classes).
 */

/** Stop the running startup and go back to the initial splash state. */
object CancelStartupEvent : ViewModelEvent {
    override fun toString() = "CancelStartupEvent"
}

/** Start the splash delay. */
class StartupEvent : ViewModelEvent {
    override fun equals(other: Any?) = other is StartupEvent
    override fun hashCode() = javaClass.hashCode()
    override fun toString() = "StartupEvent"
}

/** Fetch the remote config, then set the encryption key. */
object LoadConfigEvent : ViewModelEvent {
    override fun toString() = "LoadConfigEvent"
}

/** Read the first-launch flag. */
object LoadTextsEvent : ViewModelEvent {
    override fun toString() = "LoadTextsEvent"
}

/** Store the code-on-start setting as the pending code-on-start flag. */
object CheckVersionEvent : ViewModelEvent {
    override fun toString() = "CheckVersionEvent"
}

/** Load the push token and hand it to the use case. */
object CheckDeviceEvent : ViewModelEvent {
    override fun toString() = "CheckDeviceEvent"
}

/** Read the PIN and biometry status the route depends on. */
object ResolveRouteEvent : ViewModelEvent {
    override fun toString() = "ResolveRouteEvent"
}

/**
 * Not now on the upgrade screen: biometry was offered (the prompt's success goes on to the PIN
 * instead). One instance, [INSTANCE], which the screen's button sends.
 */
class BiometryEnabledEvent private constructor() : ViewModelEvent {
    override fun toString() = "BiometryEnabledEvent"

    companion object {
        @JvmField
        val INSTANCE = BiometryEnabledEvent()
    }
}
