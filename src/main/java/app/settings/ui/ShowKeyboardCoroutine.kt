/*
 * Focuses the field, waits 50 ms, then asks Messages to show the keyboard for that field.
 */
package app.settings.ui

import androidx.appcompat.widget.AppCompatEditText
import app.focus.PinBaseFragment
import app.message.Messages
import kotlinx.coroutines.delay

internal suspend fun showKeyboard(editText: AppCompatEditText, host: PinBaseFragment) {
    editText.requestFocus()
    delay(50L)
    Messages.showKeyboard(host.requireContext(), editText)
}
