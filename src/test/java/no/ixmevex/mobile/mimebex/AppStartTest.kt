/*
 * Starts the app through AppHost under Robolectric and checks where the splash screen routes. A
 * new user goes to the activation intro. An activated user sees the biometry upgrade screen and
 * then home. Each test stops Koin afterwards, so the next MimeBexApp starts it again.
 */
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
        // The activity's application is MimeBexApp, so the app's own application class ran the
        // start.
        assertTrue(host.activity.application is MimeBexApp)
        assertEquals(R.id.activationIntroFragment, host.waitFor(R.id.activationIntroFragment))
    }

    @Test
    fun startOffersAnActivatedUserBiometryThenHome() {
        // Activation asks for biometry (the prompt is due) and the device has biometrics.
        host.prepare().activate().launch()
        assertEquals(R.id.upgradeBiometryFragment, host.waitFor(R.id.upgradeBiometryFragment))
        // Declining biometry with "not now" leads on to home.
        host.activity.findViewById<android.view.View>(R.id.upgrade_biometry_not_now).performClick()
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
        // Home: code, accounts and settings tabs.
        val tabs = host.activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)
        // Home has three tabs in the bottom navigation.
        assertEquals(3, tabs.menu.size())
    }
}
