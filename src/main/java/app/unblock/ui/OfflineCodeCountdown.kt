package app.unblock.ui

import android.widget.TextView
import pin.flow.UnblockStep
import pin.flow.UnblockViewModel
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockOfflineFragment

/**
 * Coroutine block launched on the offline screen's view lifecycle for a new offline code (see
 * offlineCodeCountdown). The completion argument of the compiled lambda is unused.
 */
class OfflineCodeCountdown(
    private val seconds: Int,
    private val fragment: UnblockOfflineFragment,
    private val index: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = offlineCodeCountdown(seconds, fragment, index)
}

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
        countdownTextView.text = fragment.createStyledText(index.length, (fragment.highlightColor.value as Number).toInt(), text)
        fragment.announceCountdown(fragment.binding.tvFragmentUnblockOfflineCodeExpire, index, remainingSeconds)
    }

    // The code has expired: a new one is made from the same unblock code and PIN.
    (fragment.unblockViewModel.value as UnblockViewModel).dispatch(UnblockStep.INSTANCE)
}
