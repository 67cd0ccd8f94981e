package app.activation

import app.activation2.Cancel
import app.activation2.State
import java.time.Duration
import java.time.Instant
import java.util.Date
import kotlinx.coroutines.delay
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationOtpFragment

/** Counts the "no SMS yet" timer down to the state's expiry, once a second, then hides it. */
suspend fun ResendTimerTask(fragment: ActivationOtpFragment, state: State) {
    var left = Duration.between(Instant.now(), state.expiresAt).toMillis()
    while (left > 0) {
        fragment.binding.timer.text = ActivationOtpFragment.DATE_FORMAT.format(Date(left))
        delay(1000L)
        left = Duration.between(Instant.now(), state.expiresAt).toMillis()
    }
    fragment.setTimerVisible(false)
}

/** After the resent SMS was confirmed, waits out the code's window and lets the view model allow another resend. */
suspend fun SmsConfirmedTask(fragment: ActivationOtpFragment) {
    delay(60_000L)
    fragment.viewModel.sendEvent(Cancel.INSTANCE)
}
