/*
 * Binds Tip items into tip cards on the home code screen. The ListAdapter diffs submitted lists
 * with a diff callback cast to Tip. Each view holder pairs an inflated HomeTipBinding with the
 * fragment. Binding tints the card, chooses an icon or remote image and sets up click handlers.
 * Tips of type "pushGuidance" get a fixed icon and no hide button, while other tips show their
 * image only when imgUrl is non-blank and always get a hide button.
 */
package app.home.listeners

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.activation.CountryDiffCallback
import app.ui.ViewClickListener
import auth.Tip
import auth.handlers.AuthButtonListener
import coil.load
import databinding.HomeTipBinding
import k1.a_2
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeCodeFragment

class HomeTipAdapter(
    private val homeCodeFragment: HomeCodeFragment
) : ListAdapter<Tip, HomeCodeHost>(@Suppress("UNCHECKED_CAST") (CountryDiffCallback(2) as DiffUtil.ItemCallback<Tip>)) {

    /**
     * The row id is the tip's own id, and RecyclerView only consults it when stable ids are
     * enabled.
     */
    override fun getItemId(position: Int): Long = getItem(position).id.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCodeHost {
        val binding = HomeTipBinding.inflate(homeCodeFragment.layoutInflater, parent, false)
        return HomeCodeHost(binding, homeCodeFragment)
    }

    override fun onBindViewHolder(holder: HomeCodeHost, position: Int) {
        val host: HomeCodeHost = holder
        val data: Tip = getItem(position)
        with (host.viewModel) {
            tvFragmentTipItemTitle.text = data.title
            tvFragmentTipItemBody.text = data.body
            ((clFragmentTipItem.background) as LayerDrawable).apply {
                // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits, so hexColorDark
                // is used only when the night bits equal UI_MODE_NIGHT_YES.
                val isNightMode: Boolean = (host.itemView.context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                // Color.parseColor throws IllegalArgumentException on an unparseable string, while
                // a value such as "#FF8800" becomes the opaque colour 0xFFFF8800.
                val color = Color.parseColor(
                    if (isNightMode)
                        data.hexColorDark
                    else
                        data.hexColor
                )
                // Border and background get the same tint, and findDrawableByLayerId returns null
                // for an absent id, so the card background must be a LayerDrawable holding both
                // layers.
                findDrawableByLayerId(R.id.tipBorder).setTint(color)
                findDrawableByLayerId(R.id.tipBackground).setTint(color)
            }
            if (data.type == "pushGuidance") {
                // Holders are recycled, so each branch sets the click listener, image and both
                // visibilities itself, and no earlier tip's state carries over.
                clFragmentTipItem.setOnClickListener(
                    ViewClickListener(4, host)
                )
                ivFragmentTipItem.setImageDrawable(
                    a_2.o(
                        host.itemView.context,
                        R.drawable.ic_baseline_new_releases
                    )
                )
                ivFragmentTipItem.isVisible = true
                btnFragmentTipItemHide.isVisible = false
            }
            else {
                // A blank imgUrl skips loading, and the next line hides the image view instead.
                if (data.imgUrl.isNotBlank()) {
                    ivFragmentTipItem.load(data.imgUrl)
                }
                ivFragmentTipItem.isVisible = data.imgUrl.isNotBlank()

                if (data.url.isBlank()) {
                    // A blank url gets a different listener from a tip with a link, and the two
                    // ActionClickListener uses differ only in argument order.
                    clFragmentTipItem.setOnClickListener(
                        AuthButtonListener(3)
                    )
                }
                else {
                    clFragmentTipItem.setOnClickListener(
                        ActionClickListener(data, host)
                    )
                }
                btnFragmentTipItemHide.apply {
                    isVisible = true
                    setOnClickListener(
                        ActionClickListener(host, data)
                    )
                    contentDescription = host.fragment.getFirebaseString("accessibility_hide")
                }
            }
        }
    }
}
