package pin.flow

import auth.Merchant
import auth.Pin
import auth.UnblockCode
import auth.UnblockOtp

/** Named-argument copy of the Java unblock-flow State, as UnblockViewModel calls it. */
internal fun State.copy(
    nextScreen: NextScreen = this.nextScreen,
    isOffline: Boolean = this.isOffline,
    isPinBlocked: Boolean = this.isPinBlocked,
    merchant: Merchant = this.merchant,
    unblockCode: UnblockCode = this.unblockCode,
    newPin: Pin = this.newPin,
    confirmPin: Pin = this.confirmPin,
    unblockOtp: UnblockOtp = this.unblockOtp,
    workInProgressCounter: Int = this.workInProgressCounter,
    error: Throwable? = this.error,
): State = State(
    nextScreen, isOffline, isPinBlocked, merchant, unblockCode, newPin, confirmPin, unblockOtp,
    workInProgressCounter, error,
)
