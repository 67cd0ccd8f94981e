package app.activation2

import auth.InternationalNumber
import auth.Otp
import auth.Pin
import java.time.Instant

/** Named-argument copy of the Java activation State, as ActivationViewModel calls it. */
internal fun State.copy(
    nextScreen: Screen = this.nextScreen,
    internationalNumber: InternationalNumber = this.internationalNumber,
    otp: Otp = this.otp,
    expiresAt: Instant = this.expiresAt,
    pin: Pin = this.pin,
    isPinCodeNeeded: Boolean? = this.isPinCodeNeeded,
    showNoSmsTimer: Boolean = this.showNoSmsTimer,
    isResendActivationCodeRequested: Boolean = this.isResendActivationCodeRequested,
    isActivationCodeCallRequested: Boolean = this.isActivationCodeCallRequested,
    workInProgressCounter: Int = this.workInProgressCounter,
    error: Throwable? = this.error,
    isSmsSent: Boolean = this.isSmsSent,
    forceRefreshCounter: Long = this.forceRefreshCounter,
): State = State(
    nextScreen, internationalNumber, otp, expiresAt, pin, isPinCodeNeeded, showNoSmsTimer,
    isResendActivationCodeRequested, isActivationCodeCallRequested, workInProgressCounter, error,
    isSmsSent, forceRefreshCounter,
)
