package no.ixmevex.mobile.mimebex.home

import android.widget.TextView
import host.AppHost
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.ui.fragment.start.UpgradeBiometryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt

/** An activated user enables biometry on the upgrade screen, then gets a code with it. */
@RunWith(RobolectricTestRunner::class)
class HomeCodeBiometryTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun aCodeWithBiometryAfterEnablingIt() {
        val number = "+4790002100"
        host.prepare().activate(number, "2580").launch()
        assertEquals(R.id.upgradeBiometryFragment, host.waitFor(R.id.upgradeBiometryFragment))
        val upgrade = host.activity.supportFragmentManager.findFragmentById(R.id.activity_main_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as UpgradeBiometryFragment
        // Enable: the biometric prompt first (it unlocks the key the token is stored under), then the PIN.
        upgrade.binding.btnEnable.performClick()
        passPrompt()
        until { upgrade.dialog?.isShowing == true }
        upgrade.dialogPinInput!!.setText("2580")
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))

        // New code: the biometric prompt, no PIN, and the service takes the code as a biometry one.
        host.activity.findViewById<android.view.View>(R.id.btn_fragment_home_code_create).performClick()
        passPrompt()
        val value = host.activity.findViewById<TextView>(R.id.tv_fragment_home_code_value)
        until { value.text.isNotEmpty() }
        assertEquals("biometry", host.server.verifyCode(number, value.text.toString().replace(" ", "")))
    }

    private fun passPrompt() {
        until { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    }
}
