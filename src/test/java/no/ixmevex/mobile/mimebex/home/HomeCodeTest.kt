/*
 * One Robolectric test covers the code tab with the PIN. It checks the dialog's layout, a code the
 * server accepts as a PIN code, and that code's countdown and copy on tap. It then checks a code
 * made while offline, the tab's state after switching away and back, and three wrong PINs that end
 * in the blocked sheet. openHome passes the biometry offer and askForCode taps create and returns
 * the PIN dialog; both lean on until and shown from HomeSteps.
 */
package no.ixmevex.mobile.mimebex.home

import android.app.Dialog
import android.content.ClipboardManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import host.AppHost
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeCodeTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun aCodeWithThePinCountsDownAndWrongPinsBlockThePin() {
        val number = "+4790002000"
        openHome(number)
        var dialog = askForCode()
        // Its title, input and forgot button stand one under the other.
        val views = listOf(R.id.pin_dialog_title, R.id.pin_dialog_input, R.id.pin_dialog_forgot).map { dialog.findViewById<View>(it) }
        // zipWithNext pairs title with input and input with forgot; height > 0 waits for layout,
        // then each view must end at or above the next one's top.
        until { views.zipWithNext().all { (above, below) -> above.height > 0 && above.bottom <= below.top } }
        dialog.findViewById<MimeBexPinInput>(R.id.pin_dialog_input).setText("1234")
        val value = host.activity.findViewById<TextView>(R.id.tv_fragment_home_code_value)
        until { value.text.isNotEmpty() && !dialog.isShowing }
        // The screen groups the code with spaces, so they are stripped before the server checks
        // it.
        val code = value.text.toString().replace(" ", "")
        assertEquals("pin", host.server.verifyCode(number, code))
        val expire = host.activity.findViewById<TextView>(R.id.tv_fragment_home_code_expire)
        val before = expire.text.toString()
        // The expiry text must hold an m:ss time such as 1:59.
        assertTrue(before, Regex(".*\\d:\\d\\d.*").matches(before))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNotEquals(before, expire.text.toString())
        // Tapping the code copies it.
        value.performClick()
        val clipboard = host.activity.getSystemService(ClipboardManager::class.java)
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString().replace(" ", ""))

        // Offline (the banner shows), the code is made on the device, and the service takes it.
        val connectivity = host.activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        val banner = host.activity.findViewById<View>(R.id.fragment_home_code_offline_banner)
        until { banner.visibility == View.VISIBLE }
        dialog = askForCode()
        dialog.findViewById<MimeBexPinInput>(R.id.pin_dialog_input).setText("1234")
        // An offline code lives 30 seconds (an online one 2 minutes).
        until { !dialog.isShowing && Regex("0:[0-3]\\d").containsMatchIn(expire.text) }
        // This value keeps its spaces, since the check after the tab switch compares displayed
        // text.
        val offlineCode = value.text.toString()
        assertEquals("pin", host.server.verifyCode(number, offlineCode.replace(" ", "")))
        // Another tab while the code counts down, then back: the banner and the code show again,
        // and the countdown ticks on the new view.
        host.activity.findViewById<View>(R.id.navigation_accounts).performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        host.activity.findViewById<View>(R.id.navigation_code).performClick()
        // Views are looked up again after returning to the tab, because the countdown and banner
        // are checked on the new view, not the old references.
        until { host.activity.findViewById<TextView>(R.id.tv_fragment_home_code_value)?.text == offlineCode }
        val newBanner = host.activity.findViewById<View>(R.id.fragment_home_code_offline_banner)
        assertEquals(View.VISIBLE, newBanner.visibility)
        val newExpire = host.activity.findViewById<TextView>(R.id.tv_fragment_home_code_expire)
        val shown = newExpire.text.toString()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNotEquals(shown, newExpire.text.toString())
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        until { newBanner.visibility == View.GONE }

        // A wrong PIN clears the input and leaves the dialog open; the service blocks the PIN
        // after three, and home shows the blocked sheet.
        dialog = askForCode()
        val input = dialog.findViewById<MimeBexPinInput>(R.id.pin_dialog_input)
        // The first two wrong PINs only clear the field, and the dialog must stay up after each.
        repeat(2) {
            input.setText("0000")
            until { input.text.isNullOrEmpty() }
            assertTrue(dialog.isShowing)
        }
        input.setText("0000")
        // The third wrong PIN closes the dialog, and the error sheet stands for the blocked PIN.
        until { !dialog.isShowing && shown(R.id.error_sheet_title) != null }
    }

    private fun openHome(number: String) {
        host.prepare().activate(number).launch().waitFor(R.id.upgradeBiometryFragment)
        host.activity.findViewById<View>(R.id.upgrade_biometry_not_now).performClick()
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
    }

    private fun askForCode(): Dialog {
        host.activity.findViewById<View>(R.id.btn_fragment_home_code_create).performClick()
        // shown picks the latest showing dialog that holds the PIN input, skipping others the app
        // may show.
        until { shown(R.id.pin_dialog_input) != null }
        return shown(R.id.pin_dialog_input)!!
    }
}
