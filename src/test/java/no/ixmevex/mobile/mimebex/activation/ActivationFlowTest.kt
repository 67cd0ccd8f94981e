package no.ixmevex.mobile.mimebex.activation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.activation.PinStep
import app.activation2.ActivationViewModel
import app.activation2.State
import auth.Otp
import auth.Pin
import host.AppHost
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationBiometry
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationOtpFragment
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPhoneFragment
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPinCreateOrEnter
import no.ixmevex.mobile.mimebex.ui.fragment.start.UpgradeBiometryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// Host helpers of these tests (AppHost is shared and stays as it is).

/** The fragment the main nav host shows. */
@Suppress("UNCHECKED_CAST")
private fun <T : Fragment> AppHost.screen(): T = activity.supportFragmentManager
    .findFragmentById(R.id.activity_main_nav_host)!!.childFragmentManager.primaryNavigationFragment as T

/** Runs the main looper (and its clock) for a second. */
private fun AppHost.idle() = repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }

private fun AppHost.until(what: String, check: () -> Boolean) {
    repeat(100) { if (check()) return; idle() }
    throw AssertionError("timed out: $what")
}

/** The code service's record of the device activated with [number] (a control call). */
private fun AppHost.device(number: String) =
    java.net.URL(server.baseUrl + "/control/device?number=" + java.net.URLEncoder.encode(number, "UTF-8")).readText()

/** A new user activates through the activation screens, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class ActivationFlowTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    /** The activation graph's view model state, as its screens render it. */
    private fun state(): State = viewmodel.BaseViewModel::class.java.getField("state").get(
        ViewModelProvider(host.nav.getBackStackEntry(R.id.nav_activation))[ActivationViewModel::class.java]).let { (it as LiveData<*>).value as State }

    private fun enterPin(pin: String) {
        host.until("PIN screen") { host.screen<Fragment>() is ActivationPinCreateOrEnter && host.screen<ActivationPinCreateOrEnter>().mode != PinStep.UNDEFINED }
        host.screen<ActivationPinCreateOrEnter>().binding.pinInput.setText(pin)
        host.idle()
    }

    @Test
    fun newUserActivatesThroughTheScreens() {
        host.prepare().launch()
        assertEquals(R.id.activationIntroFragment, host.waitFor(R.id.activationIntroFragment))
        host.activity.findViewById<View>(R.id.activationIntroAuthButton).performClick()
        // READ_PHONE_STATE needs no asking on this API level: the permissions screen moves on.
        assertEquals(R.id.activationPhoneFragment, host.waitFor(R.id.activationPhoneFragment))

        // An invalid number is refused: error shown, get-code disabled.
        val phone = host.screen<ActivationPhoneFragment>().binding
        phone.etFragmentActivationPhone.setText("1234567890")
        host.idle()
        assertEquals(View.VISIBLE, phone.errorText.visibility)
        assertFalse(phone.getCodeButton.isEnabled)
        phone.etFragmentActivationPhone.setText("41234567")
        host.idle()
        assertEquals(View.GONE, phone.errorText.visibility)
        assertTrue(phone.getCodeButton.isEnabled)
        phone.getCodeButton.performClick()   // the captcha, then the activation code request
        assertEquals(R.id.activationOtpFragment, host.waitFor(R.id.activationOtpFragment))

        // A wrong code first: the PIN is asked for (create, a mismatched confirmation refused,
        // then confirmed), the service refuses the code and the OTP screen marks it invalid.
        val otp = host.server.getOtp("+4741234567")
        host.screen<ActivationOtpFragment>().binding.otpFragmentActivationOtp.setText(if (otp == "000000") "111111" else "000000")
        enterPin("1234")
        assertEquals(PinStep.CONFIRM_NEW_PIN, host.screen<ActivationPinCreateOrEnter>().mode)
        enterPin("4321")
        assertEquals(PinStep.CONFIRM_NEW_PIN, host.screen<ActivationPinCreateOrEnter>().mode)
        assertEquals(Pin.EMPTY, state().pin)
        enterPin("1234")
        assertEquals(R.id.activationOtpFragment, host.waitFor(R.id.activationOtpFragment))
        assertEquals(Otp.INVALID, state().otp)

        // The right code, the PIN again, then biometry: the prompt succeeds and home opens.
        host.screen<ActivationOtpFragment>().binding.otpFragmentActivationOtp.setText(otp)
        enterPin("1234")
        enterPin("1234")
        assertEquals(R.id.activationBiometry, host.waitFor(R.id.activationBiometry))
        host.screen<ActivationBiometry>().binding.enableButton.performClick()
        host.until("biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
        assertTrue(host.device("+4741234567").contains("\"biometry\":true"))
    }
}

/**
 * An activated user with the biometry prompt due enables biometry on the upgrade screen. Its own
 * class: one class is one app process here, and the other activates the app through the screens.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeBiometryFlowTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun activatedUserEnablesBiometryWithThePin() {
        host.prepare().activate("+4792345678", "2580").launch()
        assertEquals(R.id.upgradeBiometryFragment, host.waitFor(R.id.upgradeBiometryFragment))
        val upgrade = host.screen<UpgradeBiometryFragment>()
        upgrade.binding.btnEnable.performClick()
        // The biometric prompt first: it unlocks the key the token will be stored under.
        host.until("biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        host.until("PIN dialog") { upgrade.dialog?.isShowing == true }
        val dialog = upgrade.dialog!!
        // "Forgot" in this dialog only puts the focus back on the PIN input.
        dialog.findViewById<View>(R.id.pin_dialog_forgot).performClick()
        host.idle()
        assertTrue(dialog.isShowing)
        // A wrong PIN is refused in the dialog (shaken and cleared), the right one enables biometry.
        upgrade.dialogPinInput!!.setText("1111")
        host.idle()
        assertEquals("", upgrade.dialogPinInput!!.pin)
        assertEquals(R.id.upgradeBiometryFragment, host.nav.currentDestination?.id)
        upgrade.dialogPinInput!!.setText("2580")
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
        assertFalse(dialog.isShowing)
        assertTrue(host.device("+4792345678").contains("\"biometry\":true"))
    }
}
