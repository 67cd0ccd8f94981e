/*
 * One Robolectric test walks the accounts tab against the AppHost's server. It skips the biometry
 * offer, opens the tab and waits for the merchant rows. It then opens and dismisses the help sheet
 * and fakes a network loss and return. Last, it blocks a merchant through the control endpoint,
 * refreshes by a synthetic pull and follows its Unblock button. The row helpers read only the
 * RecyclerView children currently attached, and until fails with those rows in its message.
 */
package no.ixmevex.mobile.mimebex.home

import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeAccountsTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun accountsListTheServicesMerchantsAndUnblockOpensTheUnblockFlow() {
        val number = "+4790003000"
        host.prepare().activate(number).launch().waitFor(R.id.upgradeBiometryFragment)
        host.activity.findViewById<View>(R.id.upgrade_biometry_not_now).performClick()
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
        host.activity.findViewById<View>(R.id.navigation_accounts).performClick()
        // titles() reads only laid-out rows, so both merchants must be bound and in this order.
        until { titles() == listOf("Ixmevex Bank", "Ixmevex Shop") }
        assertEquals(View.GONE, host.activity.findViewById<View>(R.id.fragment_home_accounts_offline_banner).visibility)
        // The help title opens the info sheet.
        host.activity.findViewById<View>(R.id.tv_fragment_home_accounts_help_title).performClick()
        until { shown(R.id.tv_bottom_sheet_anomaly_title) != null }
        shown(R.id.tv_bottom_sheet_anomaly_title)!!.dismiss()

        // Offline: the banner shows.
        val connectivity = host.activity.getSystemService(ConnectivityManager::class.java)
        // Only the registered callbacks are told of the loss; the shadow still reports the same
        // active network, which is why activeNetwork can be passed to both onLost and onAvailable.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        until { host.activity.findViewById<View>(R.id.fragment_home_accounts_offline_banner).visibility == View.VISIBLE }
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        until { host.activity.findViewById<View>(R.id.fragment_home_accounts_offline_banner).visibility == View.GONE }

        // The service blocks the shop; a pull to refresh shows it blocked with its Unblock button.
        control("merchant?number=" + URLEncoder.encode(number, "UTF-8") + "&id=2&status=0")
        pullToRefresh()
        until { unblockButtons().size == 1 }
        unblockButtons()[0].performClick()
        assertEquals(R.id.unblockFragment, host.waitFor(R.id.unblockFragment))
    }

    private fun rows(): List<View> {
        val list = host.activity.findViewById<RecyclerView>(R.id.rv_fragment_home_accounts)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * mapNotNull drops attached children that have no title view.
     */
    private fun titles() = rows().mapNotNull { it.findViewById<TextView>(R.id.tv_item_home_account_title)?.text?.toString() }

    private fun unblockButtons() = rows().mapNotNull { it.findViewById<View>(R.id.btn_item_home_account_unblock) }
            .filter { it.visibility == View.VISIBLE }

    /** A finger pulls the list down. */
    private fun pullToRefresh() {
        val layout = host.activity.findViewById<SwipeRefreshLayout>(R.id.srl_fragment_home_accounts)
        val t = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        // Twenty moves, 50 px and 10 ms apart, take the finger from y 10 to 1010; the up event
        // ends there 300 ms after the down.
        for (y in 1..20) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y * 10, MotionEvent.ACTION_MOVE, x, 10f + y * 50, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 1010f, 0))
        // The spinner's animation, whose end starts the refresh: this host draws no frames, so
        // the test ends it as the
        // drawing of its last frame would.
        assertTrue(layout.isRefreshing)
        // The spinner is the first child with an animation set; first() throws if none has one.
        val spinner = (0 until layout.childCount).map { layout.getChildAt(it) }.first { it.animation != null }
        // onAnimationEnd is not public, so reflection opens it to end the animation by hand.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    private fun control(call: String) {
        val connection = URL(host.server.baseUrl + "/control/" + call).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        // Reading responseCode sends the POST, and anything but 200 fails the test at once.
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    private fun until(condition: () -> Boolean) {
        repeat(100) {
            // Unlike runUntil in the auth tests, this idles before the first check. After 100
            // rounds it asserts, printing the titles, the adapter item count and the visible
            // Unblock buttons to show where the wait stalled.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(100)
        }
        val list = host.activity.findViewById<RecyclerView>(R.id.rv_fragment_home_accounts)
        assertTrue("timed out: ${titles()} ${list?.adapter?.itemCount} ${unblockButtons().size}", condition())
    }
}
