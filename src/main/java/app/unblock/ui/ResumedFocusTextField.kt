package app.unblock.ui

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.focus.PinBaseFragment

/** Focuses the text field whenever the fragment's lifecycle is at least resumed. */
private suspend fun resumedFocusTextField(textField: AppCompatEditText, fragment: PinBaseFragment) {
    // The block restarts on each resume and is cancelled on leaving RESUMED; this call suspends
    // until destroyed.
    fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        focusAndShowKeyboard(textField, fragment)
    }
}
