/*
 * Reruns TextFocusJob on every resume of this fragment, and the caller stays suspended until its
 * lifecycle is destroyed.
 */
package app.activation

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.focus.PinBaseFragment

suspend fun PinBaseFragment.TextFocusOnResumeJob(edit: AppCompatEditText) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        TextFocusJob(edit)
    }
}
