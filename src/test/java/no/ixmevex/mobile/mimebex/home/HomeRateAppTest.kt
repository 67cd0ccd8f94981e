package no.ixmevex.mobile.mimebex.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import host.AppHost
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HomeRateAppTest {
    private val host = AppHost()
    /**
     * This holds the last MainActivity controller so each openHome destroys it before building the
     * next.
     */
    private var started: ActivityController<MainActivity>? = null

    @After
    fun tearDown() = host.stop()

    @Test
    fun afterFiveCodesTheNextOpeningAsksForARatingAndFiveStarsOpenTheStorePage() {
        host.prepare().activate()
        started = host.openHome(started)
        repeat(5) {
            host.activity.findViewById<View>(R.id.btn_fragment_home_code_create).performClick()
            until { shown(R.id.pin_dialog_input) != null }
            val dialog = shown(R.id.pin_dialog_input)!!
            dialog.findViewById<MimeBexPinInput>(R.id.pin_dialog_input).setText("1234")
            // Each round waits for the dialog to close and a code to show, so every code is
            // counted before the next tap.
            until { !dialog.isShowing && host.activity.findViewById<TextView>(R.id.tv_fragment_home_code_value).text.isNotEmpty() }
        }
        // The rating prompt is awaited only on this reopen, after the five codes.
        started = host.openHome(started)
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
}
