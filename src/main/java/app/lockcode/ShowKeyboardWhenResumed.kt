/*
 * Focuses the text field and opens the keyboard through showKeyboardCoroutine, passing that call
 * to C with the RESUMED state.
 */
package app.lockcode

import K5.C
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import app.focus.PinBaseFragment

internal suspend fun PinBaseFragment.showKeyboardWhenResumed(
    text: AppCompatEditText,
    fragment: PinBaseFragment
) {
    fragment.lifecycle.C(Lifecycle.State.RESUMED) {
        fragment.showKeyboardCoroutine(text, fragment)
    }
}
