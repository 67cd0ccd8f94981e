/*
 * Exercises MainActivity start paths under Robolectric with AppHost. These cover a shortcut intent
 * arriving before home, the log file and shortcut written at start, sending logs as a zip, every
 * Koin definition resolving, and the in-app update flows. For the updates, a FakeAppUpdateManager
 * is registered in Koin before the activity launches. The local launch keeps the
 * ActivityController so a test can send intents or destroy and relaunch. idle steps the main
 * looper until a condition holds.
 */
package no.ixmevex.mobile.mimebex

import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ShortcutManager
import android.view.View
import android.widget.EditText
import androidx.navigation.Navigation
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import bootstrap.KoinSetup
import host.AppHost
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import state.AppLockState
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {
    private val host = AppHost()
    /**
     * Read each time, so it is always the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = host.stop()

    /** Launches MainActivity with [intent] (the launcher's when null), keeping its controller. */
    private fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        // setup takes the new activity through create, start and resume. The nav controller has to
        // be looked up again on each new activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        host.activity = controller.get()
        host.nav = Navigation.findNavController(host.activity, R.id.activity_main_nav_host)
        return controller
    }

    private fun idle(until: () -> Boolean) {
        // The condition is checked before each step, so a true condition returns at once. After
        // 100 rounds of 100 ms looper time plus a 50 ms sleep, idle gives up without failing,
        // leaving the check to the assertions that follow.
        repeat(100) {
            if (until()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    @Test
    fun getNewCodeShortcutBeforeHomeIsKeptPendingUntilHome() {
        // Activation happens before any activity exists, so the first launch already sees an
        // activated user.
        host.prepare().activate()
        val controller = launch()
        assertEquals(R.id.upgradeBiometryFragment, host.waitFor(R.id.upgradeBiometryFragment))
        // The launcher's shortcut reaches the running (singleTask) activity as a new intent; with
        // no home in the back stack the user stays where they are.
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single().intent!!
        // The shortcut intent reaches the running activity as a new intent, delivered between
        // pause and resume.
        controller.pause().newIntent(shortcut).resume()
        assertTrue(AppLockState.shortcutActionPending)
        assertNotEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
        assertEquals(R.id.upgradeBiometryFragment, host.nav.currentDestination?.id)
        host.activity.findViewById<View>(R.id.upgrade_biometry_not_now).performClick()
        assertEquals(R.id.homeSettingsFragment, host.waitFor(R.id.homeSettingsFragment))
        val tabs = host.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Once home opens, the pending shortcut selects the code tab.
        assertEquals(R.id.navigation_code, tabs.selectedItemId)
    }

    @Test
    fun appStartWritesTheLogFileAndPublishesTheGetNewCodeShortcut() {
        // No launch is needed here: app start alone writes exactly one .log file in the cache dir
        // and publishes the single shortcut.
        val logs = app.cacheDir.listFiles { f -> f.name.endsWith(".log") }!!
        assertEquals(1, logs.size)
        assertTrue(logs[0].readText().contains("onCreate: Invoked"))
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        assertEquals("no.ixmevex.mobile.mimebex.shortcut_id.GET_NEW_CODE", shortcut.id)
        assertEquals("no.ixmevex.mobile.mimebex.intent.action.GET_NEW_CODE_SHORTCUT", shortcut.intent!!.action)
    }

    @Test
    fun sendLogsZipsTheLogFileUnderTheGivenName() {
        // The send-logs button shows in a debuggable build.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        host.start()
        val button = host.activity.findViewById<View>(R.id.b_activity_main_send_logs)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Cancel works at once; send waits for a name.
        assertTrue(dialog.getActionButton(WhichButton.NEGATIVE).isEnabled)
        assertFalse(dialog.getActionButton(WhichButton.POSITIVE).isEnabled)
        dialog.findViewById<EditText>(R.id.text_input).setText("bug-42")
        assertTrue(dialog.getActionButton(WhichButton.POSITIVE).isEnabled)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        val zip = File(app.cacheDir, "exported_logs/bug-42.zip")
        // The zip is written asynchronously, so the test waits until the file exists. The only
        // .log file must then be one of its entries.
        idle { zip.isFile }
        val log = app.cacheDir.listFiles { f -> f.name.endsWith(".log") }!!.single()
        val names = ZipFile(zip).use { z -> z.entries().toList().map { it.name } }
        assertTrue(names.toString(), log.name in names)
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyKoinDefinitionResolves() {
        // Koin is already running after prepare, since the application started it.
        host.prepare()
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // Each distinct bean definition is resolved by its primary type and qualifier. Failures
        // are collected as text, so one assertion lists them all.
        val failures = definitions.mapNotNull { d ->
            runCatching { koin.get<Any>(d.primaryType, d.qualifier) }.exceptionOrNull()?.let { "$d: $it" }
        }
        // All four of app/di's modules were loaded (none skipped as missing).
        assertEquals(KoinSetup.MODULES.size, KoinSetup.modules().size)
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun anUpdateOfferedByThePlayStoreShowsTheUpdateFlowWithoutBlockingTheStart() {
        host.prepare()
        // The Play Store (the host) offers a new major version: the immediate update flow.
        val store = FakeAppUpdateManager(app).apply { setUpdateAvailable(200000, AppUpdateType.IMMEDIATE) }
        // The store is registered after prepare and before launch, so the activity's
        // AppUpdateManager is this one.
        loadKoinModules(module { single<AppUpdateManager> { store } })
        host.launch()
        // The splash routes on (where to depends on this JVM's activation state, as in a process).
        idle { host.nav.currentDestination?.id != R.id.splashFragment }
        assertNotEquals(R.id.splashFragment, host.nav.currentDestination?.id)
        // The splash has moved on while the immediate update flow is showing.
        assertTrue(store.isImmediateFlowVisible)
    }

    @Test
    fun aDownloadedFlexibleUpdateAsksForARestartThatInstallsIt() {
        host.prepare()
        // A minor version (same major): the flexible flow, downloading while the app runs.
        val store = FakeAppUpdateManager(app).apply { setUpdateAvailable(100050, AppUpdateType.FLEXIBLE) }
        loadKoinModules(module { single<AppUpdateManager> { store } })
        host.launch()
        idle { host.nav.currentDestination?.id != R.id.splashFragment && store.isConfirmationDialogVisible }
        assertTrue(store.isConfirmationDialogVisible)
        // These steps have the store accept the update, download it, and finish; the activity then
        // shows its restart dialog.
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        idle { host.activity.updateDialog != null }
        host.activity.updateDialog!!.findViewById<View>(R.id.dialogConfirmButton).performClick()
        // Confirming the restart dialog starts the install.
        assertTrue(store.isInstallSplashScreenVisible)
    }

    @Test
    fun cancellingTheRestartDialogHoldsItBackOnTheNextStart() {
        host.prepare()
        val store = FakeAppUpdateManager(app).apply { setUpdateAvailable(100050, AppUpdateType.FLEXIBLE) }
        loadKoinModules(module { single<AppUpdateManager> { store } })
        val first = launch()
        idle { store.isConfirmationDialogVisible }
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        idle { host.activity.updateDialog != null }
        host.activity.updateDialog!!.findViewById<View>(R.id.dialogCancelButton).performClick()
        // Koin is not stopped between the two launches, so the second activity gets the same
        // store, with the update still downloaded.
        first.pause().stop().destroy()
        // Started again within eight hours, with the update still downloaded: no dialog.
        launch()
        idle { host.nav.currentDestination?.id != R.id.splashFragment }
        // One more second of looper time, so that a delayed dialog would have appeared by now.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(host.activity.updateDialog)
        assertFalse(store.isInstallSplashScreenVisible)
    }
}
