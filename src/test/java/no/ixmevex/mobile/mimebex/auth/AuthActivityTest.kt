/*
 * Robolectric tests take a login request from push to verdict against the AppHost's server. Each
 * test activates a number, has the server create a request, feeds its event to the messaging
 * service and opens AuthActivity from the notification's action. It then answers in the PIN dialog
 * and reads the request's status back. pushLoginRequest expects exactly one notification, so a
 * second push works only after opening the first has removed its notification.
 */
package no.ixmevex.mobile.mimebex.auth

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import host.AppHost
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.service.MimeBexFirebaseMessagingService
import no.ixmevex.mobile.mimebex.ui.activity.AuthActivity
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity
import no.ixmevex.mobile.mimebex.ui.fragment.auth.AuthFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun confirmApprovesWithTheRightPinAfterAWrongOneAndDenyDeniesTheNextRequest() {
        val number = "+4790002000"
        host.prepare().activate(number).launch().waitFor(R.id.upgradeBiometryFragment)
        // A new push token reaches the code service, which pushes to it from then on.
        Robolectric.setupService(MimeBexFirebaseMessagingService::class.java).onNewToken("push-token-2")
        // URL-encoding turns the leading + into %2B; unencoded, it would arrive as a space.
        val device = URL(host.server.baseUrl + "/control/device?number=" + URLEncoder.encode(number, "UTF-8"))
        // runUntil returns after its rounds without failing, so the assertion below is what
        // reports a token that never reached the server.
        runUntil { device.readText().contains("push-token-2") }
        val (request, notification) = pushLoginRequest(host, number)
        assertEquals("push-token-2", request["token"])
        // The notification's actions are Deny, then Confirm; Confirm asks for the PIN.
        val screen = open(notification.actions[1])
        // Opening the action must clear the notification, or the next pushLoginRequest finds two
        // and its single() throws.
        assertEquals(0, notifications.allNotifications.size)
        val fragment = authFragment(screen)
        runUntil { fragment.dialogPinInput != null }
        assertEquals("Test Bank", fragment.getBinding5().merchantNameText.text.toString())
        assertEquals("REF-4711", fragment.getBinding5().referenceCodeText.text.toString())
        // A wrong PIN: the dialog's field is shaken and cleared, the request stays open.
        fragment.dialogPinInput!!.setText("9999")
        // The cleared field is the only sign of a rejected PIN, and the request must still be
        // undecided afterwards.
        runUntil { fragment.dialogPinInput!!.text.isNullOrEmpty() }
        assertEquals("PENDING", host.server.getLoginRequestStatus(request["request_id"]))
        fragment.dialogPinInput!!.setText("1234")
        runUntil { screen.isFinishing }
        assertEquals("APPROVED", host.server.getLoginRequestStatus(request["request_id"]))
        // The next request is denied from its notification.
        val (next, nextNotification) = pushLoginRequest(host, number)
        // actions[0] is Deny, which asks for no PIN, so the activity finishes by itself.
        val nextScreen = open(nextNotification.actions[0])
        runUntil { nextScreen.isFinishing }
        assertEquals("DENIED", host.server.getLoginRequestStatus(next["request_id"]))
    }
}

@RunWith(RobolectricTestRunner::class)
class AuthActivityForgotPinTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun forgotPinInTheDialogDeniesTheRequestAndReturnsToTheMainScreen() {
        val number = "+4790002010"
        host.prepare().activate(number).launch().waitFor(R.id.upgradeBiometryFragment)
        val (request, notification) = pushLoginRequest(host, number)
        val screen = open(notification.actions[1])
        val fragment = authFragment(screen)
        runUntil { fragment.dialog != null }
        fragment.dialog!!.findViewById<View>(R.id.pin_dialog_forgot).performClick()
        runUntil { screen.isFinishing }
        assertEquals("DENIED", host.server.getLoginRequestStatus(request["request_id"]))
        // generateSequence takes nextStartedActivity until it returns null, and any stops at the
        // first MainActivity intent, so activities started before it do not matter.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertTrue(started.any { it.component?.className == MainActivity::class.java.name })
    }
}

private val notifications get() =
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

/**
 * The !! and the cast throw if auth_nav_host is missing or its first child is not an AuthFragment.
 */
private fun authFragment(screen: AuthActivity) =
    screen.supportFragmentManager.findFragmentById(R.id.auth_nav_host)!!.childFragmentManager.fragments[0] as AuthFragment

/** The code service's push of a new login request for [number] posts its notification. */
private fun pushLoginRequest(host: AppHost, number: String): Pair<Map<String, String>, Notification> {
    val request = host.server.createLoginRequest(number, "Test Bank", null, "REF-4711", 120)
    // POST_NOTIFICATIONS is a runtime permission on recent Android, so it is granted before the
    // service posts.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
    val service = Robolectric.setupService(MimeBexFirebaseMessagingService::class.java)
    service.onMessageReceived(RemoteMessage.Builder("app").addData("event", request["event"]).build())
    runUntil { notifications.allNotifications.isNotEmpty() }
    return request to notifications.allNotifications.single()
}

/** Starts the activity that the notification action's PendingIntent names. */
private fun open(action: Notification.Action): AuthActivity {
    // The shadow returns the Intent the PendingIntent wraps, so the activity starts as a tap on
    // the action would start it.
    val intent = shadowOf(action.actionIntent).savedIntent
    val screen = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
    ShadowLooper.idleMainLooper()
    return screen
}

/** Runs the main looper (and its clock) until [done], for up to 10 s. */
private fun runUntil(done: () -> Boolean) {
    repeat(100) {
        // Checking before idling lets a condition that already holds return without moving the
        // clock.
        if (done()) return
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // This gives up to 100 rounds of 100 ms looper time plus 100 ms real sleep, which lets
        // off-main-thread work such as HTTP calls to the host's server catch up.
        Thread.sleep(100)
    }
}
