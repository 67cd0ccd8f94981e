/*
 * Gives C the RESUMED state and a block in which showKeyboardDelayedCoroutine focuses the field,
 * waits 50 ms and then opens the keyboard.
 */
package app.lockcode

import K5.C
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import app.focus.PinBaseFragment

internal suspend fun PinBaseFragment.showKeyboardWhenStarted(
    text: AppCompatEditText,
    fragment: PinBaseFragment
) {
    fragment.lifecycle.C(Lifecycle.State.RESUMED) {
        fragment.showKeyboardDelayedCoroutine(text, fragment)
    }
}
