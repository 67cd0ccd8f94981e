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
    // Null text skips cursor placement and the text and focus updates.
    fragment.binding.phoneInput.text?.apply {
        // The cursor goes to the end of the existing number.
        fragment.binding.phoneInput.setSelection(length)
        fragment.phoneText.b(toString())
        fragment.phoneFocused.b(true)
    }
    fragment.binding.phoneInputFrame.background = fragment.activeBackground.value
    fragment.binding.countryInputFrame.background = fragment.inactiveBackground.value
    delay(50L)
    Messages.showKeyboard(parent.W(), edit)
}
