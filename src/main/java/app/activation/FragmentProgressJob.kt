/*
 * Calls EventHandler with the phone text only once phoneFlow has been quiet for 50 ms, so a burst
 * of typing gives one call.
 */
package app.activation

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPhoneFragment

internal suspend fun FragmentProgressJob(fragment:ActivationPhoneFragment) =
        fragment.phoneFlow.debounce(50).collect { fragment.EventHandler(it as String) }
