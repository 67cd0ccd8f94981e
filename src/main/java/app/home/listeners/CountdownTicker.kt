package app.home.listeners

import androidx.core.view.isVisible
import auth.Code
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeCodeFragment
import java.util.Date

/**
 * Shows the remaining lifetime of the code once a second and marks the code
 * as expired when the countdown has run out.
 */
class CountdownTicker(
    private val durationSeconds: Int,
    private val homeCodeFragment: HomeCodeFragment,
    private val labelPrefix: String
) : suspend (CoroutineScope) -> Unit {
    // The form the home code's render launches: the trailing argument is the completion of the
    // compiled suspend lambda, unused here.
    constructor(durationSeconds: Int, homeCodeFragment: HomeCodeFragment, labelPrefix: String, completion: Any?) :
        this(durationSeconds, homeCodeFragment, labelPrefix)

    override suspend fun invoke(scope: CoroutineScope) = start()

    suspend fun start() {
        with (homeCodeFragment) {
            // Each tick waits a second before updating. A duration of zero or less skips the loop
            // and expires the code at once.
            repeat(durationSeconds) { index: Int ->
                delay(1000)
                // For example, with 60 seconds, index 0 shows 59 and the last index, 59, shows 0.
                val remainingSeconds: Int = (durationSeconds - index) - 1
                val formattedTime: String = HomeCodeFragment.timeFormat.format(
                    Date(remainingSeconds * 1000L)
                )
                binding.tvFragmentHomeCodeExpire.text = createStyledText(
                    labelPrefix.length,
                    if (remainingSeconds > 30)
                        homeAccentPrimaryColor.value
                    else
                        homeAccentTertiaryColor.value,
                    "$labelPrefix $formattedTime"
                )
                announceCountdown(binding.tvFragmentHomeCodeExpire, labelPrefix, remainingSeconds)
            }
            // Not reached if the coroutine is cancelled during a delay, so the code is then not
            // marked expired.
            binding.tvFragmentHomeCodeExpire.announceForAccessibility(getFirebaseString("accessibility_otp_expired"))
            accountState = Code.EMPTY
            binding.llFragmentHomeCodeCode.isVisible = false
        }
    }
}
