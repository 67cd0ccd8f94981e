/*
 * Requests focus for the input, then shows its keyboard after 50 ms.
 */
package app.focus

import androidx.appcompat.widget.AppCompatEditText
import kotlinx.coroutines.delay
import widgets.Messages

suspend fun PinBaseFragment.FocusRequestJob(edit: AppCompatEditText) {
    edit.requestFocus()
    delay(50L)
    Messages.showKeyboard(W(), edit)
}
