package app.unblock.ui

import android.widget.TextView
import pin.flow.UnblockStep
import pin.flow.UnblockViewModel
import java.util.Date
import kotlinx.coroutines.delay
import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockOfflineFragment

/** Counts down the offline code time and updates the label each second. */
private suspend fun offlineCodeCountdown(seconds: Int, fragment: UnblockOfflineFragment, index: String) {
    var remainingSeconds = seconds
    // Exactly `seconds` ticks run; zero or negative goes straight to EXPIRED.
    repeat(seconds) {
        delay(1000L)
        // Decremented before formatting: with seconds = 3 the label shows 2, 1, 0, then the step
        // becomes EXPIRED.
        remainingSeconds--
        val timeValue = UnblockOfflineFragment.TIME_FORMAT.format(Date(remainingSeconds * 1000L))
        val countdownTextView = fragment.binding.tvFragmentUnblockOfflineCodeExpire as TextView
        val text = "$index $timeValue"
        countdownTextView.text = fragment.createStyledText(index.length, (fragment.offlineViewModel.value as Number).toInt(), text)
        fragment.announceCountdown(fragment.binding.tvFragmentUnblockOfflineCodeExpire, index, remainingSeconds)
    }

    (fragment.unblockViewModel.value as UnblockViewModel).setStep(UnblockStep.EXPIRED)
}
