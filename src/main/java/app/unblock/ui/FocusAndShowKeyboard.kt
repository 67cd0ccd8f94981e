package app.unblock.ui

import androidx.appcompat.widget.AppCompatEditText
import app.focus.PinBaseFragment
import app.messages.Messages
import kotlinx.coroutines.delay

/** Focuses the input field and delays before opening the keyboard. */
internal suspend fun focusAndShowKeyboard(textField: AppCompatEditText, fragment: PinBaseFragment) {
    textField.requestFocus()
    // Focus is requested first; the keyboard is shown 50 ms later, so keep this order.
    delay(50L)
    Messages.showKeyboard(fragment.W(), textField)
}
