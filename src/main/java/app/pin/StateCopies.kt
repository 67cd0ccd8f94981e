package app.pin

import auth.Pin

/** Named-argument copy of the about screen's Java AppState, as SettingsAboutViewModel calls it. */
internal fun AppState.copy(
    appId: String = this.appId,
    resetAppNow: Boolean = this.resetAppNow,
    workInProgressCounter: Int = this.workInProgressCounter,
    error: Throwable? = this.error,
): AppState = AppState(appId, resetAppNow, workInProgressCounter, error)

/** Named-argument copy of the Java PinChangeState, as SettingsChangePinViewModel calls it. */
internal fun PinChangeState.copy(
    oldPin: Pin = this.oldPin,
    newPin: Pin = this.newPin,
    confirmPin: Pin = this.confirmPin,
    pinChanged: Boolean = this.isPinChanged,
    workInProgressCounter: Int = this.workInProgressCounter,
    error: Throwable? = this.error,
    forceRefreshCounter: Long = this.forceRefreshCounter,
): PinChangeState =
    PinChangeState(oldPin, newPin, confirmPin, pinChanged, workInProgressCounter, error, forceRefreshCounter)
