/*
 * Builds a data item on the watch push path and fills it with the login request's id, reference,
 * status value and merchant name, plus a trigger time. It then sends the item through the
 * WearDataSender taken from the service's scope. Last, it logs the notification's title and
 * message.
 */
package app.push

import app.biometric.WearDataSender
import auth.AuthRequest
import com.google.android.gms.internal.measurement.Q1_2
import di.ServiceLocator
import logging.Logger
import no.ixmevex.mobile.mimebex.service.MimeBexFirebaseMessagingService

/**
 * Tells the watch of a pushed login request: the request's details go out on the watch's path as
 * the wearable service sends them (bp_code_da_auth_cred_result).
 */
class PushWearableCoroutine(
    private val service: MimeBexFirebaseMessagingService,
    private val authRequest: AuthRequest,
    private val title: String,
    private val message: String
) {
    fun run() {
        val dataItem = Q1_2.f("/code_push_data_path_w").apply {
            i().putString("bp_code_type_of_action_w", "bp_code_da_auth_cred_result")
            i().putString("bp_code_auth_request_id_key", authRequest.requestId)
            i().putString("bp_code_auth_request_reference_key", authRequest.requestReference)
            i().putString("bp_code_auth_request_status_key", authRequest.status.value)
            i().putString("bp_code_auth_request_merchant_name_key", authRequest.merchantName)
            // The trigger time is the moment of sending, in epoch milliseconds as decimal text,
            // not the request's create time.
            i().putString("bp_code_trigger_time_key", System.currentTimeMillis().toString())
        }
        val sender = ServiceLocator.scope(service).get(null, WearDataSender::class, null) as WearDataSender
        sender.sendDataItem(dataItem.e().setUrgent())
        // Title and message go only into this log line; the item sent to the watch does not carry
        // them.
        Logger.log(ServiceLocator.logEntry(service, "PUSH: SEND AUTH REQUEST TO WEAR", "title: $title, message: $message"))
    }
}
