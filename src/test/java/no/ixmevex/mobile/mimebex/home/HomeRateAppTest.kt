package no.ixmevex.mobile.mimebex.home

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import host.AppHost
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeRateAppTest {
    private val host = AppHost()
    private var started: ActivityController<MainActivity>? = null

    @After
    fun tearDown() = host.stop()

    @Test
    fun afterFiveCodesTheNextOpeningAsksForARatingAndFiveStarsOpenTheStorePage() {
        host.prepare().activate()
        openHome()
        repeat(5) {
            host.activity.findViewById<View>(R.id.btn_fragment_home_code_create).performClick()
            until { shown(R.id.pin_dialog_input) != null }
            val dialog = shown(R.id.pin_dialog_input)!!
            dialog.findViewById<MimeBexPinInput>(R.id.pin_dialog_input).setText("1234")
            until { !dialog.isShowing && host.activity.findViewById<TextView>(R.id.tv_fragment_home_code_value).text.isNotEmpty() }
        }
        openHome()
        until { shown(R.id.checkBox5) != null }
        val rate = shown(R.id.checkBox5)!!
        rate.findViewById<View>(R.id.checkBox5).performClick()
        val yes = rate.findViewById<View>(R.id.button3)
        until { yes.visibility == View.VISIBLE }
        yes.performClick()
        val store = shadowOf(host.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString, store.dataString!!.startsWith("market://details?id="))
    }

    /** Opens the app (a fresh MainActivity in place of the last) and passes upgrade biometry's "not now". */
    private fun openHome() {
        started?.pause()?.stop()?.destroy()
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        started = controller.setup()
        host.activity = controller.get()
        host.nav = Navigation.findNavController(host.activity, R.id.activity_main_nav_host)
        if (host.waitFor(R.id.upgradeBiometryFragment) == R.id.upgradeBiometryFragment) {
            host.activity.findViewById<View>(R.id.upgrade_biometry_not_now).performClick()
        }
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
    }

    /** The showing dialog that holds the view [id] (the app may show others, such as its Play-services one). */
    private fun shown(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    private fun until(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(100)
        }
        assertTrue("timed out", condition())
    }
}
