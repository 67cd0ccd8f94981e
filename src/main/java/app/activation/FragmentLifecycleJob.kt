/*
 * Runs FragmentProgressJob while the fragment is at least CREATED, cancelling it below that state
 * and restarting it on re-entry.
 */
package app.activation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPhoneFragment

internal suspend fun FragmentLifecycleJob(fragment: ActivationPhoneFragment) =
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) { FragmentProgressJob(fragment) }
