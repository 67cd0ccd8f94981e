/*
 * Focuses the phone input, puts the cursor at the end of its text and emits that text again. It
 * then sets the focused background on the region container and the default one on the picker, and
 * shows the keyboard after 50 ms.
 */
package app.activation

import androidx.appcompat.widget.AppCompatEditText
import kotlinx.coroutines.delay
import widgets.Messages
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPhoneFragment
import app.focus.PinBaseFragment

suspend fun PhoneFocusJob(
    edit: AppCompatEditText,
    parent: PinBaseFragment,
    fragment: ActivationPhoneFragment,
) {
    edit.requestFocus()
    fragment.binding.etFragmentActivationPhone.text?.apply {
        fragment.binding.etFragmentActivationPhone.setSelection(length)
        // tryEmit never suspends, and it returns false if phoneFlow cannot take the value at once.
        fragment.phoneFlow.tryEmit(toString())
    }
    fragment.binding.regionContainer.background = fragment.focusedBackground.value as android.graphics.drawable.Drawable
    fragment.binding.regionPicker.background = fragment.defaultBackground.value as android.graphics.drawable.Drawable
    delay(50L)
    Messages.showKeyboard(parent.W(), edit)
}
