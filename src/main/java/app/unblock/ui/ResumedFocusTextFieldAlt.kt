package app.unblock.ui

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.focus.PinBaseFragment

/** Focuses a text field whenever the fragment's lifecycle is at least resumed. */
private suspend fun resumedFocusTextField(textView: AppCompatEditText, fragment: PinBaseFragment) {
    // Re-runs on each resume, is cancelled below RESUMED, and suspends until the lifecycle is
    // destroyed.
    fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        focusAndShowKeyboardAlt(textView, fragment)
    }
}
