/*
 * Shows the unblock code error after a quarter-second pause, keeps it visible for two seconds,
 * then clears the input and puts back the default background. Both visual changes follow a fade
 * transition on the layout. The error string is announced for accessibility only after the reset.
 */
package app.unblock.ui

import android.graphics.drawable.Drawable
import android.view.View
import app.focus.PinBaseFragment
import kotlinx.coroutines.delay
import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockCodeFragment

/** Shows the unblock error state after a short delay and then restores the defaults. */
@Suppress("UNCHECKED_CAST")
suspend fun unblockCodeErrorFlow(fragment: UnblockCodeFragment) {
    val delayMs = 250L
    delay(delayMs)

    PinBaseFragment.beginFadeTransition(fragment.binding.clFragmentUnblockCode)
    fragment.binding.tvError.visibility = View.VISIBLE
    fragment.binding.etFragmentUnblockCode.background = fragment.errorBackground.value as Drawable

    val errorDelayMs = 2000L
    delay(errorDelayMs)

    PinBaseFragment.beginFadeTransition(fragment.binding.clFragmentUnblockCode)
    // The rejected code is wiped, so the field is empty for the next attempt.
    fragment.binding.etFragmentUnblockCode.setText("")
    fragment.binding.tvError.visibility = View.GONE
    fragment.binding.etFragmentUnblockCode.background = fragment.defaultBackground.value as Drawable
    fragment.binding.etFragmentUnblockCode.announceForAccessibility(fragment.getFirebaseString("unblock_code_error"))
}
