/*
 * Focuses the given input, waits 50 ms, then shows the keyboard for it through Messages.
 */
package app.activation

import androidx.appcompat.widget.AppCompatEditText
import app.focus.PinBaseFragment
import kotlinx.coroutines.delay
import widgets.Messages

suspend fun PinBaseFragment.TextFocusJob(edit: AppCompatEditText) {
    edit.requestFocus()
    delay(50L)
    Messages.showKeyboard(W(), edit)
}
