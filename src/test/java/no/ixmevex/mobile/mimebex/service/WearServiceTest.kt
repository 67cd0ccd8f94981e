package no.ixmevex.mobile.mimebex.service

import android.net.ConnectivityManager
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.firebase.messaging.RemoteMessage
import host.AppHost
import no.ixmevex.mobile.mimebex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

/**
 * The watch's items reach MimeBexWearableService as the data layer hands them on (onDataChanged,
 * one changed event per item); its replies are read back from the data layer's stand-in
 * (J2.o_2.SENT). The code client keeps its activation for the JVM's life, so one test activates,
 * after the one that needs the device not activated.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class WearServiceTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    /** The watch puts an item on its path; returns how many replies had been sent before. */
    private fun MimeBexWearableService.receive(vararg values: Pair<String, Any>): Int {
        val item = PutDataMapRequest.create("/code_push_data_path_m")
        values.forEach { (key, value) ->
            if (value is Boolean) item.dataMap.putBoolean(key, value) else item.dataMap.putString(key, value as String)
        }
        val sentBefore = J2.o_2.SENT.size
        onDataChanged(WatchItems.changed(item.asPutDataRequest()))
        return sentBefore
    }

    /** The first reply of [action] the service sent after [from] items, waiting up to 10 s. */
    private fun reply(from: Int, action: String): DataMap {
        repeat(100) {
            J2.o_2.SENT.drop(from).map { DataMap.fromByteArray(it.data!!) }
                .firstOrNull { it.getString("bp_code_type_of_action_w") == action }?.let { return it }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        throw AssertionError("no $action among " + J2.o_2.SENT.drop(from).map { DataMap.fromByteArray(it.data!!) })
    }

    /** How many replies of [action] the service sent after [from] items, once it has had 2 s more. */
    private fun replies(from: Int, action: String): Int {
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100) }
        return J2.o_2.SENT.drop(from).count { DataMap.fromByteArray(it.data!!).getString("bp_code_type_of_action_w") == action }
    }

    private fun wearService() = Robolectric.buildService(MimeBexWearableService::class.java).create().get()

    @Test
    fun watchGetsCodesStateAndRequestsAndApprovesWithThePin() {
        val number = "+4790002001"
        // The splash registers the push token with the code service.
        host.prepare().activate(number).launch().waitFor(R.id.upgradeBiometryFragment)
        val service = wearService()
        var result = reply(service.receive("bp_code_type_of_action_m" to "bp_code_at_pin_confirm",
            "bp_code_pin_key" to "1234"), "bp_code_da_request_code_result")
        assertTrue(result.getBoolean("bp_code_da_new_pin_confirm_result"))
        // The new code goes to the watch with the state; the code service accepts it.
        val state = reply(service.receive("bp_code_type_of_action_m" to "bp_code_at_activation_check"),
            "bp_code_da_state_synchronization")
        assertTrue(state.getBoolean("bp_code_app_is_activated_key"))
        assertEquals("pin", host.server.verifyCode(number, state.getString("bp_code_app_state_code_key")))
        result = reply(service.receive("bp_code_type_of_action_m" to "bp_code_at_pin_confirm",
            "bp_code_pin_key" to "9999"), "bp_code_da_request_code_result")
        assertFalse(result.getBoolean("bp_code_da_new_pin_confirm_result"))
        assertTrue(result.getBoolean("bp_code_da_pin_confirm_is_wrong_pin"))
        // A pushed login request: the watch asks for it by id and confirms it with the PIN.
        val request = host.server.createLoginRequest(number, "Test Bank", null, null, 120)
        var pushed = J2.o_2.SENT.size
        Robolectric.setupService(MimeBexFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app").addData("event", request["event"]).build())
        val id = request["request_id"]!!
        // The push itself tells the watch of the request.
        assertEquals(id, reply(pushed, "bp_code_da_auth_cred_result").getString("bp_code_auth_request_id_key"))
        val details = reply(service.receive("bp_code_type_of_action_m" to "bp_code_at_request_info",
            "bp_code_auth_request_id_key" to id), "bp_code_da_auth_cred_result")
        assertEquals(id, details.getString("bp_code_auth_request_id_key"))
        assertEquals("Test Bank", details.getString("bp_code_auth_request_merchant_name_key"))
        result = reply(service.receive("bp_code_type_of_action_m" to "bp_code_confirm_auth_request",
            "bp_code_auth_request_id_key" to id, "bp_code_auth_request_pin_key" to "1234"),
            "bp_code_da_confirm_auth_request_code_result")
        assertTrue(result.getBoolean("bp_code_confirm_auth_request_result_key"))
        assertEquals("APPROVED", host.server.getLoginRequestStatus(id))
        assertEquals(1, replies(pushed, "bp_code_da_confirm_auth_request_code_result"))
        // With auto-deny the watch's request info denies the request and sends the deny result.
        val second = host.server.createLoginRequest(number, null, null, null, 120)
        pushed = J2.o_2.SENT.size
        Robolectric.setupService(MimeBexFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app").addData("event", second["event"]).build())
        reply(pushed, "bp_code_da_auth_cred_result")
        result = reply(service.receive("bp_code_type_of_action_m" to "bp_code_at_request_info",
            "bp_code_auth_request_id_key" to second["request_id"]!!, "bp_code_auto_deny_key" to true),
            "bp_code_da_deny_result")
        assertTrue(result.getBoolean("bp_code_deny_request_result_code"))
        assertEquals("DENIED", host.server.getLoginRequestStatus(second["request_id"]))
        // The request's DENIED copy is not answered again.
        assertEquals(1, replies(pushed, "bp_code_da_deny_result"))
    }

    @Test
    fun beforeActivationTheWatchGetsNoCodeAndOfflineNoConnection() {
        host.prepare().launch()
        val service = wearService()
        val state = reply(service.receive("bp_code_type_of_action_m" to "bp_code_at_activation_check"),
            "bp_code_da_state_synchronization")
        assertFalse(state.getBoolean("bp_code_app_is_activated_key"))
        assertNull(state.getString("bp_code_app_state_code_key"))
        // Request info without a request id: the failure reply.
        reply(service.receive("bp_code_type_of_action_m" to "bp_code_at_request_info"), "bp_code_da_auth_cred_result_failure")
        // The device loses its network: the active network no longer has the internet capability.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        reply(service.receive("bp_code_type_of_action_m" to "bp_code_confirm_auth_request",
            "bp_code_auth_request_id_key" to "r1", "bp_code_auth_request_pin_key" to "1234"), "bp_code_da_no_connection")
    }
}
