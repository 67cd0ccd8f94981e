package app.viewmodel.lockcode

import app.activation2.Action

/** Sent when the user forgot the lock code: the view model resets the app's registration. */
object LockCodeEvent : Action(2, 0) {
    override fun toString(): String = "LockCodeEvent"
}
