package no.ixmevex.mobile.mimebex.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Process
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.code.CodeManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.startup.InitializationProvider
import app.lockcode.LockCodeStep
import app.mimebex.request.BiometrySuccess
import app.mimebex.request.RequestHandler2
import app.mimebex.request.RequestNewCodeWithPin
import app.preferences2.RemoteConfigManager
import app.preferences2.SettingsStore
import settings.ChangePinStep
import auth.Pin
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.checkItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AppHost
import kotlinx.coroutines.runBlocking
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeSettingsFragment
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeCreateFragment
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeRequestFragment
import no.ixmevex.mobile.mimebex.ui.fragment.settings.SettingsAboutFragment
import no.ixmevex.mobile.mimebex.ui.fragment.settings.SettingsChangePinFragment
import no.ixmevex.mobile.mimebex.ui.fragment.settings.SettingsLibrariesFragment
import no.ixmevex.mobile.mimebex.ui.fragment.start.UpgradeBiometryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/** The settings tab, driven from the start; one activation per class (one app process per class). */
private class Settings(val host: AppHost) {
    private var controller: ActivityController<MainActivity>? = null

    /** Activates [number], then AppHost.launch keeping the activity's controller, so the app can be closed. */
    fun start(number: String): Settings {
        host.prepare().activate(number)
        // What the manifest's androidx.startup provider does on a device: ProcessLifecycleOwner
        // follows the activities (the app's background lock listens to it).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        launch()
        return this
    }

    fun launch(intent: Intent? = null) {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        host.activity = controller!!.get()
        host.nav = Navigation.findNavController(host.activity, R.id.activity_main_nav_host)
    }

    /** The user closes the app (its activity is destroyed, the app is in the background) and opens it again. */
    fun reopen(closed: () -> Unit = {}) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        controller!!.pause().stop().destroy()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        closed()
        launch()
    }

    /**
     * After a reset: the app started its launcher activity and ended its process. The new process
     * has none of the old one's objects (the code client's singleton is a JVM static here); the
     * device (AppHost) is as before. Returns once the restarted app shows its first screen.
     */
    fun restartAfterReset() {
        val application = RuntimeEnvironment.getApplication()
        val restart = until { shadowOf(application).nextStartedActivity }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        host.stop()
        CodeManager.instance = null
        host.prepare()
        application.onCreate()
        launch(restart)
    }

    /** From the start to home (upgrade biometry's "not now" when it is offered), then the settings tab. */
    fun open(): HomeSettingsFragment {
        host.waitFor(R.id.upgradeBiometryFragment)
        host.activity.findViewById<View>(R.id.upgrade_biometry_not_now)?.performClick()
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
        host.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_settings
        return shown(HomeSettingsFragment::class.java)
    }

    /** The fragment of [type] once its view is up. */
    fun <T : Fragment> shown(type: Class<T>): T = until { find(type, host.activity.supportFragmentManager)?.takeIf { it.view != null } }

    private fun <T : Fragment> find(type: Class<T>, fm: FragmentManager): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(type, f.childFragmentManager)?.let { return it }
        }
        return null
    }

    fun <T> until(get: () -> T?): T {
        repeat(100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            get()?.let { return it }
            Thread.sleep(100)
        }
        return get() ?: throw AssertionError("not reached")
    }

    fun enter(input: EditText, pin: String) {
        input.setText(pin)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    fun store() = GlobalContext.get().get<SettingsStore>()

    /** The main graph's back stack, as destination ids. */
    fun stack() = host.nav.currentBackStack.value.map { it.destination.id }.filter { it != R.id.main_graph }

    /** The user leaves the app and comes back to it (through [intent], such as the launcher's shortcut). */
    fun resume(intent: Intent? = null) {
        controller!!.pause()
        intent?.let { controller!!.newIntent(it) }
        controller!!.resume()
    }
}

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun settingsTabChangesThePinAndShowsTheCustomerId() {
        val number = "+4791110000"
        val app = Settings(host).start(number)
        // Notifications: once they are allowed and the app resumes, the screen goes back once.
        app.open().binding.notificationsTitle.performClick()
        assertEquals(R.id.settingsNotificationsFragment, host.waitFor(R.id.settingsNotificationsFragment))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        app.resume()
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
        assertEquals(listOf(R.id.homeSettingsFragment), app.stack())
        // The back button leaves the screen; the back stack is as before it opened.
        app.open().binding.changePinItem.performClick()
        assertEquals(R.id.settingsChangePinFragment, host.waitFor(R.id.settingsChangePinFragment))
        app.shown(SettingsChangePinFragment::class.java).binding.btnBack.performClick()
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
        assertEquals(listOf(R.id.homeSettingsFragment), app.stack())
        app.open().binding.changePinItem.performClick()
        assertEquals(R.id.settingsChangePinFragment, host.waitFor(R.id.settingsChangePinFragment))
        val changePin = app.shown(SettingsChangePinFragment::class.java)
        // A wrong old PIN: the service refuses it and the screen asks for the old PIN again.
        for (pin in listOf("9999", "5678", "5678")) app.enter(changePin.binding.pinInput, pin)
        app.until { changePin.binding.takeIf { it.tvError.visibility == View.VISIBLE && it.tvStatus.visibility == View.GONE } }
        assertEquals(ChangePinStep.ENTER_OLD_PIN, changePin.mode)
        // The old PIN again; a mismatched confirmation is refused and the new PIN asked for again.
        for (pin in listOf("1234", "5678", "5687")) app.enter(changePin.binding.pinInput, pin)
        assertEquals(ChangePinStep.ENTER_NEW_PIN, changePin.mode)
        assertEquals(View.VISIBLE, changePin.binding.tvError.visibility)
        // A matching pair changes the PIN.
        app.enter(changePin.binding.pinInput, "5678")
        assertEquals(ChangePinStep.CONFIRM_NEW_PIN, changePin.mode)
        app.enter(changePin.binding.pinInput, "5678")
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
        // The new PIN gets a code, the old one is refused.
        val handler = GlobalContext.get().get<RequestHandler2>()
        val outcome = runBlocking { RequestNewCodeWithPin(Pin("5678"), false).execute(handler) }
        assertTrue("$outcome", outcome is BiometrySuccess)
        assertFalse(runBlocking { RequestNewCodeWithPin(Pin("1234"), false).execute(handler) } is BiometrySuccess)

        // About shows the customer id the service gave this number; its libraries list opens.
        app.open().binding.aboutItem.performClick()
        assertEquals(R.id.settingsAboutFragment, host.waitFor(R.id.settingsAboutFragment))
        val about = app.until { app.shown(SettingsAboutFragment::class.java).takeIf { it.binding.appIdView.text.isNotEmpty() } }
        val device = URL(host.server.baseUrl + "/control/device?number=" + URLEncoder.encode(number, "UTF-8")).readText()
        assertTrue(device, device.contains("\"customerId\":\"" + about.binding.appIdView.text + "\""))
        about.binding.btnLibraries.performClick()
        assertEquals(R.id.settingsLibrariesFragment, host.waitFor(R.id.settingsLibrariesFragment))
        app.shown(SettingsLibrariesFragment::class.java).binding.btnBack.performClick()
        assertEquals(R.id.settingsAboutFragment, host.waitFor(R.id.settingsAboutFragment))
        assertEquals(listOf(R.id.homeSettingsFragment, R.id.settingsAboutFragment), app.stack())

        // The get-new-code shortcut from a screen above home returns to that home.
        val home = host.nav.getBackStackEntry(R.id.homeSettingsFragment)
        app.resume(Intent("no.ixmevex.mobile.mimebex.intent.action.GET_NEW_CODE_SHORTCUT"))
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
        assertEquals(listOf(R.id.homeSettingsFragment), app.stack())
        assertTrue(home === host.nav.currentBackStackEntry)
    }
}

@RunWith(RobolectricTestRunner::class)
class SettingsLockCodeTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun lockCodeIsAskedForWhenTheAppIsOpenedAgainAndForgottenResetsTheApp() {
        val app = Settings(host).start("+4791110001")
        // Its back button leaves the create screen.
        app.open().binding.lockCodeSwitch.performClick()
        assertEquals(R.id.lockCodeCreateFragment, host.waitFor(R.id.lockCodeCreateFragment))
        host.activity.findViewById<View>(R.id.pin_swap_up_autofocus).performClick()
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
        assertEquals(listOf(R.id.homeSettingsFragment), app.stack())
        app.open().binding.lockCodeSwitch.performClick()
        assertEquals(R.id.lockCodeCreateFragment, host.waitFor(R.id.lockCodeCreateFragment))
        val create = app.shown(LockCodeCreateFragment::class.java)
        // A confirmation that differs is refused: the screen still asks to confirm, nothing is stored.
        app.enter(create.binding.pinInput, "2468")
        app.enter(create.binding.pinInput, "1357")
        assertEquals(LockCodeStep.CONFIRM_NEW_LOCK_CODE, create.mode)
        assertFalse(app.store().isSettingsUseLockCode)
        app.enter(create.binding.pinInput, "2468")
        app.until { app.store().takeIf { it.isSettingsUseLockCode } }
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))

        app.reopen()
        assertEquals(R.id.lockCodeRequestFragment, host.waitFor(R.id.lockCodeRequestFragment))
        // A wrong code is refused; the right one unlocks.
        app.enter(app.shown(LockCodeRequestFragment::class.java).binding.pinInput, "1357")
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(R.id.lockCodeRequestFragment, host.waitFor(R.id.homeSettingsFragment))
        app.enter(app.shown(LockCodeRequestFragment::class.java).binding.pinInput, "2468")
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))

        // Locked again, the user forgot the code: the confirmed reset starts the app at activation.
        app.reopen()
        assertEquals(R.id.lockCodeRequestFragment, host.waitFor(R.id.lockCodeRequestFragment))
        host.activity.findViewById<View>(R.id.forgot_mimebex_button).performClick()
        ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().last().findViewById<View>(R.id.dialogConfirmButton).performClick()
        app.restartAfterReset()
        assertEquals(R.id.activationIntroFragment, host.waitFor(R.id.activationIntroFragment))
    }
}

@RunWith(RobolectricTestRunner::class)
class SettingsLockCodeWarningTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun withBiometryOnSavingALockCodeShowsTheWarningWhoseNoThanksReturnsHome() {
        val app = Settings(host).start("+4791110004")
        // Biometry on: upgrade biometry's Enable, the biometric prompt, then the PIN.
        host.waitFor(R.id.upgradeBiometryFragment)
        val upgrade = app.shown(UpgradeBiometryFragment::class.java)
        upgrade.binding.btnEnable.performClick()
        app.until { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        app.until { upgrade.dialogPinInput }.setText("1234")
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
        host.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_settings
        app.shown(HomeSettingsFragment::class.java).binding.lockCodeSwitch.performClick()
        val create = app.shown(LockCodeCreateFragment::class.java)
        app.enter(create.binding.pinInput, "2468")
        app.enter(create.binding.pinInput, "2468")
        assertEquals(R.id.lockCodeWarningFragment, host.waitFor(R.id.lockCodeWarningFragment))
        val noThanks = host.activity.findViewById<TextView>(R.id.open_no_thanks)
        assertTrue(noThanks.text.isNotEmpty() && host.activity.findViewById<TextView>(R.id.open_use_pin).text.isNotEmpty())
        // "No thanks" leaves the warning; the create screen went with the action, so home is all that is left.
        noThanks.performClick()
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
        assertEquals(listOf(R.id.homeSettingsFragment), app.stack())
        assertTrue(app.store().isSettingsUseLockCode)
    }
}

@RunWith(RobolectricTestRunner::class)
class SettingsDarkThemeTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun darkThemeIsStoredAndAppliedWhenTheAppIsOpenedAgain() {
        val app = Settings(host).start("+4791110002")
        // The chooser's labels come from remote config, as the Firebase service serves them.
        GlobalContext.get().get<RemoteConfigManager>().remoteConfig.setValues((1..3).associate {
            "android_home_settings_displayOptions_dark_theme_items_api_29_$it" to listOf("Dark", "System", "Light")[it - 1] })
        app.open().binding.darkThemeContainer.performClick()
        val chooser = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().last()
        // The first row is dark (night mode "yes").
        chooser.checkItem(0)
        chooser.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // A new process starts with the default night mode; the app applies the stored one.
        app.reopen { AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) }
        app.open()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, app.store().settingsNightMode)
    }
}

@RunWith(RobolectricTestRunner::class)
class SettingsResetTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun resetAppClearsItsDataAndStartsAgainAtActivation() {
        val app = Settings(host).start("+4791110003")
        app.open().binding.aboutItem.performClick()
        assertEquals(R.id.settingsAboutFragment, host.waitFor(R.id.settingsAboutFragment))
        app.shown(SettingsAboutFragment::class.java).binding.btnResetApp.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.restartAfterReset()
        assertEquals(R.id.activationIntroFragment, host.waitFor(R.id.activationIntroFragment))
    }
}
