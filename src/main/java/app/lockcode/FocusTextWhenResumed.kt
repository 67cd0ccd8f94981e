/*
 * Focuses the text field through focusTextCoroutine, handing the fragment's lifecycle and the
 * RESUMED state to C along with that call.
 */
package app.lockcode

import K5.C
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import app.focus.PinBaseFragment

internal suspend fun PinBaseFragment.focusTextWhenResumed(
    text: AppCompatEditText,
    pinBaseFragment: PinBaseFragment
) {
    pinBaseFragment.lifecycle.C(Lifecycle.State.RESUMED) {
        pinBaseFragment.focusTextCoroutine(text, pinBaseFragment)
    }
}
