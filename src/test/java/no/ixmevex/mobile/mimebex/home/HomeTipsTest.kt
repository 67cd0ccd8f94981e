/*
 * One Robolectric test checks the tip pager on the code tab: two tips from the database, hiding
 * the first leaves one, and tapping that one starts a VIEW intent for its link. page() reads the
 * view holder at position 0 in ViewPager2's inner RecyclerView, title() turns a missing page into
 * null, and until reports the current title when it times out.
 */
package no.ixmevex.mobile.mimebex.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import host.AppHost
import no.ixmevex.mobile.mimebex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeTipsTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun theDatabasesTipsShowAndOneIsHiddenAndOneOpensItsLink() {
        host.prepare().activate().launch().waitFor(R.id.upgradeBiometryFragment)
        host.activity.findViewById<View>(R.id.upgrade_biometry_not_now).performClick()
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
        // The database's tips for this language, less the iOS one.
        val pager = host.activity.findViewById<ViewPager2>(R.id.vp_fragment_home_code_tips)
        // The count and the first page's title are checked together, because title() is null until
        // position 0 is bound.
        until { pager.adapter!!.itemCount == 2 && title() == "Keep your PIN to yourself" }
        page().findViewById<View>(R.id.btn_fragment_tip_item_hide).performClick()
        until { pager.adapter!!.itemCount == 1 && title() == "Codes on your watch" }
        page().findViewById<View>(R.id.cl_fragment_tip_item).performClick()
        val opened = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.example.com/watch", opened.dataString)
    }

    private fun page(): View {
        // ViewPager2's first child is its internal RecyclerView; the !! throws when position 0 has
        // no view holder yet.
        val pages = host.activity.findViewById<ViewPager2>(R.id.vp_fragment_home_code_tips).getChildAt(0) as RecyclerView
        return pages.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * runCatching turns that throw into null, so until keeps polling instead of failing.
     */
    private fun title() = runCatching { page().findViewById<TextView>(R.id.tv_fragment_tip_item_title).text.toString() }.getOrNull()

    private fun until(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(100)
        }
        assertTrue("timed out: ${title()}", condition())
    }
}
