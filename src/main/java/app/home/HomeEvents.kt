package app.home

import app.activation2.Action

/*
 * The home view model's own events that no screen sends: the loads it queues when it is created,
 * the PIN-block step it runs after a blocked PIN, and a new code after a biometric prompt
 * succeeded. Like the other home actions they are Actions of kind 2.
 */

/** Starts collecting the current code and app state. */
object LoadCode : Action(2, 0) {
  override fun toString(): String = "LoadCode"
}

/** Starts collecting the tip list. */
object LoadTips : Action(2, 0) {
  override fun toString(): String = "LoadTips"
}

/** Starts collecting the merchant list. */
object LoadRequests : Action(2, 0) {
  override fun toString(): String = "LoadRequests"
}

/** Turns every refresh of the use case into a Refresh. */
object ObserveRefresh : Action(2, 0) {
  override fun toString(): String = "ObserveRefresh"
}

/** Reads whether the app-rate dialog may be shown. */
object LoadReviewEligibility : Action(2, 0) {
  override fun toString(): String = "LoadReviewEligibility"
}

/** Fetches the PIN status and the merchants again: after a blocked PIN, and on the accounts tab's pull to refresh. */
object PinBlocked : Action(2, 0) {
  override fun toString(): String = "PinBlocked"
}

/** Asks for a new code after the biometric prompt succeeded. */
object NewCodeWithBiometry : Action(2, 0) {
  override fun toString(): String = "NewCodeWithBiometry"
}
