package no.ixmevex.mobile.mimebex.home

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.navigation.Navigation
import host.AppHost
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Runs the main looper (and its clock) until [condition] holds, for up to 10 s. */
internal fun until(condition: () -> Boolean) {
    repeat(100) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        if (condition()) return
        Thread.sleep(100)
    }
    assertTrue("timed out", condition())
}

/** The showing dialog that holds the view [id] (the app may show others, such as its Play-services one). */
internal fun shown(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

/**
 * Opens the app (a fresh MainActivity, with [intent] if given, in place of [last]) and passes
 * upgrade biometry's "not now"; returns the new activity's controller.
 */
internal fun AppHost.openHome(last: ActivityController<MainActivity>?, intent: Intent? = null): ActivityController<MainActivity> {
    last?.pause()?.stop()?.destroy()
    val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
    else Robolectric.buildActivity(MainActivity::class.java, intent)
    controller.setup()
    activity = controller.get()
    nav = Navigation.findNavController(activity, R.id.activity_main_nav_host)
    if (waitFor(R.id.upgradeBiometryFragment) == R.id.upgradeBiometryFragment) {
        activity.findViewById<View>(R.id.upgrade_biometry_not_now).performClick()
    }
    assertEquals(R.id.homeSettingsFragment, waitFor(R.id.homeSettingsFragment))
    return controller
}
