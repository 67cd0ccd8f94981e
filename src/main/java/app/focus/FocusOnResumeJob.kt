/*
 * Calls FocusRequestJob each time the fragment resumes, suspending until its lifecycle reaches
 * DESTROYED.
 */
package app.focus

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun PinBaseFragment.FocusOnResumeJob(edit: AppCompatEditText) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        FocusRequestJob(edit)
    }
}
