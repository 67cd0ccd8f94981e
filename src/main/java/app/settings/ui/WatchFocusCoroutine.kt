/*
 * Each time the host reaches RESUMED, focuses the field and shows the keyboard. The block is
 * cancelled whenever the host drops below RESUMED.
 */
package app.settings.ui

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.focus.PinBaseFragment

internal suspend fun watchFocus(editText: AppCompatEditText, host: PinBaseFragment) {
    host.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { showKeyboard(editText, host) }
}
