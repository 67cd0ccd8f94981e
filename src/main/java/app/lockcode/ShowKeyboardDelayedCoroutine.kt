package app.lockcode

import kotlinx.coroutines.delay as j
import androidx.appcompat.widget.AppCompatEditText
import app.focus.PinBaseFragment
import app.messages.Messages

internal suspend fun PinBaseFragment.showKeyboardDelayedCoroutine(
    text: AppCompatEditText,
    fragment: PinBaseFragment
) {
    // Same order as showKeyboardCoroutine: focus first, then the pause, then the keyboard.
    text.run {
        requestFocus()
        // Short pause so the focused field is ready before the keyboard opens
        j(50)
        Messages.showKeyboard(fragment.W(), this)
    }
}
