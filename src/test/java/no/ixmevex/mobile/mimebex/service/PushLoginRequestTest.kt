/*
 * Checks that a login-request data push posts a notification and that the request's expiry alarm
 * removes it. The test activates a number, has the test server create a login request, and hands
 * that request's event to the messaging service as a data push. It then waits for one notification
 * with two actions. Next it fires the next scheduled alarm straight away and waits for the
 * notification list to empty. Each wait idles the main looper and sleeps in turn, because the
 * service finishes its work off the test thread.
 */
package no.ixmevex.mobile.mimebex.service

import android.app.AlarmManager
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import host.AppHost
import no.ixmevex.mobile.mimebex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushLoginRequestTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun dataPushOfALoginRequestPostsItsNotificationUntilTheRequestExpires() {
        val number = "+4790001000"
        // The splash registers the push token with the code service.
        host.prepare().activate(number).launch().waitFor(R.id.upgradeBiometryFragment)
        val request = host.server.createLoginRequest(number, "Test Bank", null, null, 120)
        // The permission is granted before the push so that posting the notification is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val service = Robolectric.setupService(MimeBexFirebaseMessagingService::class.java)
        // The push carries only the request's event field, as copied from the server's reply.
        service.onMessageReceived(RemoteMessage.Builder("app").addData("event", request["event"]).build())
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // This polls for up to 50 rounds of 100 ms idling and 100 ms sleep, about 10 s in all, and
        // stops waiting once a notification shows.
        repeat(50) {
            if (notifications.allNotifications.isNotEmpty()) return@repeat
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        assertEquals(1, notifications.allNotifications.size)
        // Confirm and Deny, each opening AuthActivity for this request.
        assertEquals(2, notifications.allNotifications[0].actions.size)
        // The request's expiry alarm goes to the app's broadcast receiver, which takes it down.
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        // Sending the alarm's PendingIntent fires it now rather than after the request's lifetime;
        // this assumes the expiry alarm is the next one scheduled.
        alarms.peekNextScheduledAlarm()!!.operation!!.send()
        repeat(50) {
            if (notifications.allNotifications.isEmpty()) return@repeat
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        assertEquals(0, notifications.allNotifications.size)
    }
}
