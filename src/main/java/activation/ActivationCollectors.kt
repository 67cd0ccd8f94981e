package activation

import androidx.appcompat.widget.AppCompatEditText
import app.activation.FragmentLifecycleJob
import app.activation.PhoneFocusOnResumeJob
import app.activation.TextFocusOnResumeJob
import app.focus.PinBaseFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPhoneFragment

/**
 * The coroutine blocks the activation screens launch in their view's lifecycle scope (as
 * `launch(scope, block)` from Java). Each is a `suspend CoroutineScope.() -> Unit`; the second
 * constructor argument is the completion of the compiled lambda and is always null here.
 */
abstract class ScreenCoroutine : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    protected abstract suspend fun run()

    private val block: suspend CoroutineScope.() -> Unit = { run() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)
}

/** Focuses the OTP field and opens the keyboard on every resume. */
class ActivationOtpCollector(
    private val input: AppCompatEditText,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: PinBaseFragment,
) : ScreenCoroutine() {
    override suspend fun run() {
        fragment.TextFocusOnResumeJob(input)
    }
}

/** Focuses the phone-number field (and marks it active) on every resume of [parent]. */
class PhoneInputCollector(
    private val input: AppCompatEditText,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val parent: PinBaseFragment,
    private val fragment: ActivationPhoneFragment,
) : ScreenCoroutine() {
    override suspend fun run() {
        PhoneFocusOnResumeJob(input, parent, fragment)
    }
}

/** Follows the phone field's focus changes while the screen exists. */
class PhoneFlowCollector(
    private val fragment: ActivationPhoneFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : ScreenCoroutine() {
    override suspend fun run() {
        FragmentLifecycleJob(fragment)
    }
}
