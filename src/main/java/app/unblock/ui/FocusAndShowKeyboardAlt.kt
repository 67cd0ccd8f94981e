package app.unblock.ui

import androidx.appcompat.widget.AppCompatEditText
import app.focus.PinBaseFragment
import app.messages.Messages
import kotlinx.coroutines.delay

/** Focuses an input field and shows the keyboard after a short delay. */
internal suspend fun focusAndShowKeyboardAlt(editText: AppCompatEditText, fragment: PinBaseFragment) {
    editText.requestFocus()
    // Same order as focusAndShowKeyboard: focus first, keyboard 50 ms later.
    delay(50L)
    Messages.showKeyboard(fragment.W(), editText)
}
