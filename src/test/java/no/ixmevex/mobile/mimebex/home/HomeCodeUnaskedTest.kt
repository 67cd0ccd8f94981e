package no.ixmevex.mobile.mimebex.home

import android.app.Dialog
import android.content.Intent
import android.content.pm.ShortcutManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import host.AppHost
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeSettingsFragment
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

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
        openHome(shortcut.intent)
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
        openHome(null)
        pinDialog(dialog)
    }

    private inline fun <reified T : Fragment> tab(): T? {
        val home = host.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()
        val tabs = home.childFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        return tabs.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.isResumed }
    }

    /** Opens the app (a fresh MainActivity in place of the last) and passes upgrade biometry's "not now". */
    private fun openHome(intent: Intent?) {
        started?.pause()?.stop()?.destroy()
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        started = controller.setup()
        host.activity = controller.get()
        host.nav = Navigation.findNavController(host.activity, R.id.activity_main_nav_host)
        if (host.waitFor(R.id.upgradeBiometryFragment) == R.id.upgradeBiometryFragment) {
            host.activity.findViewById<View>(R.id.upgrade_biometry_not_now).performClick()
        }
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
    }

    /** The PIN dialog, shown with nothing tapped (another than [before]). */
    private fun pinDialog(before: Dialog?): Dialog {
        until { shown(R.id.pin_dialog_input).let { it != null && it !== before } }
        return shown(R.id.pin_dialog_input)!!
    }

    /** The showing dialog that holds the view [id] (the app may show others, such as its Play-services one). */
    private fun shown(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    private fun until(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(100)
        }
        assertTrue("timed out at ${host.nav.currentDestination?.label}", condition())
    }
}
