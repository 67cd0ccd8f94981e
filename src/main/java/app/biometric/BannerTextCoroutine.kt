package app.biometric

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.StatusBinding
import kotlinx.coroutines.delay

class BannerTextCoroutine(
    private val delayMillis: Long,
    private val binding: StatusBinding,
    private val context2: Context,
    private val text: String,
) {
    suspend fun run() {
        // Waits delayMillis, then restyles the banner; blank text hides the message view.
        delay(delayMillis)
        with(binding.statusMessageView) {
            setTextColor(ContextCompat.getColor(context2, 2131099722))
            // Qualified so the banner text is used, not the TextView's own text
            if (this@BannerTextCoroutine.text.isBlank()) visibility = View.GONE
            else setText(this@BannerTextCoroutine.text)
        }
        // The icon is replaced even when the message view was hidden.
        binding.statusIconView.setImageDrawable(k1.a_2.o(context2, 2131230878))
    }
}
