package app.unblock.ui

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.Fragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine block launched from an unblock screen's onResume: while the fragment is resumed it
 * focuses the text field and opens the keyboard (focus first, keyboard 50 ms later). The second
 * argument is the unused completion of the compiled lambda.
 */
class ResumedFocusTextField(
    private val textField: AppCompatEditText,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: Fragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            showKeyboardDelayed(textField)
        }
    }
}

/** Like [ResumedFocusTextField], for the PIN input of the new-PIN step. */
class ResumedFocusPinInput(
    private val pinInput: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: Fragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            showKeyboardDelayed(pinInput)
        }
    }
}

/** Focuses the view, then opens the keyboard for it 50 ms later. */
private suspend fun showKeyboardDelayed(view: View) {
    view.requestFocus()
    delay(50L)
    val imm = view.context.getSystemService(android.view.inputmethod.InputMethodManager::class.java)
    imm?.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
}
