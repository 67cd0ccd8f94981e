/*
 * Repeats PhoneFocusJob each time the parent fragment reaches RESUMED, so focus, backgrounds and
 * keyboard come back on every resume; the call suspends until the parent is destroyed.
 */
package app.activation

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPhoneFragment
import app.focus.PinBaseFragment

suspend fun PhoneFocusOnResumeJob(
    edit: AppCompatEditText,
    parent: PinBaseFragment,
    fragment: ActivationPhoneFragment,
) = parent.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    PhoneFocusJob(edit, parent, fragment)
}
