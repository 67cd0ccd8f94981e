/*
 * Waits delayMillis, then restyles the dialog's description with a fixed colour resource. It shows
 * the banner text there, or hides the view when that text is blank, and replaces the icon with the
 * drawable from k1.a_2.o. Cancelling the launching coroutine during the delay leaves every view
 * untouched.
 */
package app.biometric

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import databinding.BiometricDialogBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BannerTextCoroutine(
    private val delayMillis: Long,
    private val binding: BiometricDialogBinding,
    private val context2: Context,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        with(binding.descriptionView) {
            setTextColor(ContextCompat.getColor(context2, 2131099722))
            // Qualified so the banner text is used, not the TextView's own text
            if (this@BannerTextCoroutine.text.isBlank()) visibility = View.GONE
            else setText(this@BannerTextCoroutine.text)
        }
        binding.iconView.setImageDrawable(k1.a_2.o(context2, 2131230878))
    }
}
