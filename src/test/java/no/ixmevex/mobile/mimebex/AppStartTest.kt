package no.ixmevex.mobile.mimebex

import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun startRoutesANewUserFromSplashToActivation() {
        host.start()
        assertTrue(host.activity.application is MimeBexApp)
        assertEquals(R.id.activationIntroFragment, host.waitFor(R.id.activationIntroFragment))
    }

    @Test
    fun startOffersAnActivatedUserBiometry() {
        // Activation asks for biometry (the prompt is due) and the device has biometrics.
        host.prepare().activate().launch()
        assertEquals(R.id.upgradeBiometryFragment, host.waitFor(R.id.upgradeBiometryFragment))
    }
}
