package app.lockcode

import kotlinx.coroutines.delay as j
import androidx.appcompat.widget.AppCompatEditText
import app.focus.PinBaseFragment
import app.messages.Messages

internal suspend fun PinBaseFragment.showKeyboardCoroutine(
    text: AppCompatEditText,
    fragment: PinBaseFragment
) {
    // Focus comes first so the keyboard opens for this field.
    text.run {
        requestFocus()
        // Short pause so the focused field is ready before the keyboard opens
        j(50)
        Messages.showKeyboard(fragment.W(), this)
    }
}
