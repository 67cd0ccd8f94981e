package no.ixmevex.mobile.mimebex.home

import android.app.Dialog
import android.content.pm.ShortcutManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import host.AppHost
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeSettingsFragment
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The code tab asks for the PIN by itself: opened from the app's shortcut, and with code on open. */
@RunWith(RobolectricTestRunner::class)
class HomeCodeUnaskedTest {
    private val host = AppHost()
    private var started: ActivityController<MainActivity>? = null

    @After
    fun tearDown() = host.stop()

    @Test
    fun theShortcutAndCodeOnOpenAskForTheCodeWithoutATap() {
        val number = "+4790004000"
        host.prepare().activate(number)
        // The get-new-code shortcut the app registered at its start.
        val shortcut = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        started = host.openHome(started, shortcut.intent)
        val dialog = pinDialog(null)
        dialog.findViewById<MimeBexPinInput>(R.id.pin_dialog_input).setText("1234")
        val value = host.activity.findViewById<TextView>(R.id.tv_fragment_home_code_value)
        until { value.text.isNotEmpty() && !dialog.isShowing }
        assertEquals("pin", host.server.verifyCode(number, value.text.toString().replace(" ", "")))

        // Code on open, set in the settings tab, asks again when the app is next opened.
        host.activity.findViewById<View>(R.id.navigation_settings).performClick()
        lateinit var settings: HomeSettingsFragment
        until { tab<HomeSettingsFragment>()?.also { settings = it } != null }
        settings.getBinding().codeOnOpenSwitch.performClick()
        started = host.openHome(started)
        pinDialog(dialog)
    }

    private inline fun <reified T : Fragment> tab(): T? {
        val home = host.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()
        val tabs = home.childFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        return tabs.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.isResumed }
    }

    /** The PIN dialog, shown with nothing tapped (another than [before]). */
    private fun pinDialog(before: Dialog?): Dialog {
        until { shown(R.id.pin_dialog_input).let { it != null && it !== before } }
        return shown(R.id.pin_dialog_input)!!
    }
}
