/*
 * Connects a paired watch to the phone's authentication logic over the Wearable Data Layer.
 * Incoming items on /code_push_data_path_m carry an action string that selects one of four flows:
 * request info, confirm request, activation check and PIN confirm. Each flow runs as a coroutine
 * on the service scope with the shared errorHandler and receives the service itself. Every reply
 * is built on /code_push_data_path_w with an action under bp_code_type_of_action_w and a fresh
 * timestamp, then goes out through sendDataItem and the injected WearDataSender. The per-request
 * State is rebuilt for each new request and reset in onDestroy, after the scope has been
 * cancelled.
 */
package no.ixmevex.mobile.mimebex.service

import app.mimebex.request.DenyAuthRequest
import app.mimebex.request.RequestHandler2 as WearBPCodeRRepository
import app.biometric.WearDataSender
import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess
import app.push.ApprovePinCoroutine
import app.push.CheckStatusCoroutine
import app.push.GenerateOtpCoroutine
import app.push.RequestFlowCoroutine
import app.push.ErrorHandler
import app.push.StateDelegate
import logging.Logger
import di.ServiceLocator
import app.preferences2.RemoteConfigProvider
import auth.AppState
import auth.AuthRequest
import auth.PinStatus
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.WearableListenerService as RequestCollector
import wearable.DataValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import com.google.android.gms.internal.measurement.Q1_2
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Extends WearableListenerService under the alias RequestCollector, so data item changes from the
 * watch arrive through onDataChanged.
 */
class MimeBexWearableService : RequestCollector() {

    /**
     * Reads and writes of the per-request state go through StateDelegate. The service replaces the
     * whole value and never mutates it in place.
     */
    private var state: State by StateDelegate(State(), 0, this)

    /**
     * SupervisorJob keeps one failed flow from cancelling the other running flows.
     * Dispatchers.Main.immediate starts a launched block at once when the caller is already on the
     * main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Resolved on first access, not at construction. SYNCHRONIZED ensures that concurrent first
     * readers all get the same provider instance.
     */
    internal val strings = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceLocator.scope(this).get(null, RemoteConfigProvider::class, null) as RemoteConfigProvider
    }
    /**
     * Unlike strings, these dependencies are resolved eagerly while the service object is being
     * constructed.
     */
    internal val repository =
        ServiceLocator.scope(this).get(null, WearBPCodeRRepository::class, null) as WearBPCodeRRepository
    private val dataClient = ServiceLocator.scope(this).get(null, WearDataSender::class, null) as WearDataSender
    internal val analytics = ServiceLocator.scope(this).get(null, FirebaseAnalytics::class, null) as FirebaseAnalytics
    /**
     * This handler is passed to every launch in this file.
     */
    private val errorHandler = ErrorHandler(this)

    /**
     * Each event in the buffer is handled independently. A changed item may start a coroutine, but
     * this method does not wait for it to finish.
     */
    override fun onDataChanged(dataEventBuffer: DataEventBuffer) {
        Log.d("Mobile Side Listener", "onDataChanged: $dataEventBuffer")
        for (event in dataEventBuffer) {
            when (event.type) {
                // In the Data Layer API, type 1 is a changed data item and type 2 is a deleted
                // one.
                1 -> {
                    val existingItem = Q1_2(event.dataItem)
                    // Only items on the watch-to-phone path are handled. Replies from this service
                    // use the _w path instead.
                    if ((existingItem.x as Uri).path == "/code_push_data_path_m") {
                        // The when has no else branch, so an unknown or missing action string is
                        // dropped without a reply.
                        when (existingItem.i().getString("bp_code_type_of_action_m")) {
                            "bp_code_at_request_info" -> {
                                // A missing or null value falls back to false through the elvis. A
                                // value of another type, such as the string "true", throws
                                // ClassCastException, which is logged through
                                // DataValues.typeWarning and also yields false.
                                val autoDeny = try {
                                    existingItem.i().get<Any?>("bp_code_auto_deny_key") as Boolean?
                                        ?: false
                                } catch (exception: ClassCastException) {
                                    DataValues.typeWarning(
                                        "bp_code_auto_deny_key",
                                        existingItem.i().get<Any?>("bp_code_auto_deny_key"),
                                        "Boolean",
                                        false,
                                        exception
                                    )
                                    false
                                }
                                val id = existingItem.i().getString("bp_code_auth_request_id_key")
                                // A null or empty id gets a failure reply titled with the remote
                                // string error_unspecified_title. No flow starts and the current
                                // state is left unchanged.
                                if (id.isNullOrEmpty()) {
                                    sendAssignResult(strings.value.getRemoteString("error_unspecified_title"))
                                } else {
                                    // Fresh state for the new request; only isActivated is carried over
                                    state = State(
                                        false,
                                        state.isActivated,
                                        autoDeny,
                                        false,
                                        false,
                                        null,
                                        false,
                                        false,
                                        false,
                                        "",
                                        false,
                                        RequestPhase.UNDEFINED,
                                        "",
                                        0,
                                        null
                                    )
                                    // The state is replaced before the launch because, with the
                                    // immediate dispatcher, the flow may begin running before
                                    // launch returns.
                                    scope.launch(errorHandler) {
                                        RequestFlowCoroutine(
                                            requestId = id,
                                            service = this@MimeBexWearableService,
                                            autoDeny = autoDeny
                                        ).run()
                                    }
                                }
                            }

                            "bp_code_confirm_auth_request" -> {
                                // Missing id or pin values become empty strings and are passed on
                                // unchanged.
                                val id = existingItem.i().getString("bp_code_auth_request_id_key")
                                    ?: ""
                                val pin = existingItem.i().getString("bp_code_auth_request_pin_key")
                                    ?: ""
                                val applicationContext = this@MimeBexWearableService.applicationContext
                                // Connectivity is checked before launching. When it fails, only a
                                // no-connection reply is sent and no coroutine starts.
                                if (!hasInternet(applicationContext)) {
                                    sendNoConnection()
                                } else {
                                    scope.launch(errorHandler) {
                                        ApprovePinCoroutine(this@MimeBexWearableService, id, pin).run()
                                    }
                                }
                            }

                            "bp_code_at_activation_check" -> {
                                // This action reads no payload keys from the item.
                                scope.launch(errorHandler) { CheckStatusCoroutine(this@MimeBexWearableService).run() }
                            }

                            "bp_code_at_pin_confirm" -> {
                                // A missing PIN becomes an empty string before it reaches
                                // GenerateOtpCoroutine.
                                val pin = existingItem.i().getString("bp_code_pin_key") ?: ""
                                scope.launch(errorHandler) {
                                    GenerateOtpCoroutine(
                                        service = this@MimeBexWearableService,
                                        pin = pin
                                    ).run()
                                }
                            }
                        }

                    }
                }

                // Deletions are only logged and trigger no reply or state change.
                2 -> {
                    Log.v(
                        "Mobile Side Listener",
                        "Data deleted : ${event.dataItem}"
                    )
                }

                else -> {
                    Log.e("Mobile Side Listener", "Unknown data event Type = ${event.type}")
                }
            }
        }
    }

    /**
     * Always reports failure under the bp_code_da_auth_cred_result_failure action, whatever the
     * message. isRequestNotFound uses the same key that sendConfirmCodeResult writes.
     */
    fun sendAssignResult(message: String = "", isRequestNotFound: Boolean = false) {
        val dataItem = Q1_2.f("/code_push_data_path_w").apply {
            i().putString(
                "bp_code_type_of_action_w",
                "bp_code_da_auth_cred_result_failure"
            )
            i().putBoolean("bp_code_confirm_auth_request_is_request_not_found_key", isRequestNotFound)
            i().putString("bp_code_auth_cred_result_message_key", message)
            // The Data Layer notifies listeners only when an item's content changes. A new
            // timestamp makes each reply differ from the previous one, so identical replies still
            // reach the watch.
            i().putString("bp_code_trigger_time_key", System.currentTimeMillis().toString())
        }
        sendDataItem(dataItem)
        Logger.log(
            ServiceLocator.logEntry(
                this,
                "WEARABLE_SERVICE_LOG: SEND ASSIGN RESULT result:false, message:$message",
                "Invoked"
            )
        )
    }

    /**
     * The flags are written as independent booleans in one item. Callers may set any combination,
     * and the defaults report a plain failure or success with an empty message.
     */
    fun sendConfirmCodeResult(
        isConfirmSuccess: Boolean,
        isWrongPin: Boolean = false,
        isPinBlocked: Boolean = false,
        isRequestNotFound: Boolean = false,
        confirmMessage: String = ""
    ) {
        val dataItem = Q1_2.f("/code_push_data_path_w").apply {
            i().putString(
                "bp_code_type_of_action_w",
                "bp_code_da_confirm_auth_request_code_result"
            )
            i().putBoolean("bp_code_confirm_auth_request_result_key", isConfirmSuccess)
            i().putBoolean("bp_code_confirm_auth_request_is_wrong_pin_key", isWrongPin)
            i().putBoolean("bp_code_confirm_auth_request_is_blocked_key", isPinBlocked)
            i().putBoolean("bp_code_confirm_auth_request_is_request_not_found_key", isRequestNotFound)
            i().putString("bp_code_confirm_auth_request_message_key", confirmMessage)

            i().putString("bp_code_trigger_time_key", System.currentTimeMillis().toString())
        }
        sendDataItem(dataItem)
        Logger.log(
            ServiceLocator.logEntry(this, "WEARABLE_SERVICE_LOG: SEND NEW PIN RESULT: $isConfirmSuccess", "Invoked")
        )
    }

    /**
     * Calling this forces the lazy provider to be created if it has not been already.
     */
    fun getStrings(): RemoteConfigProvider {
        return strings.value
    }

    /**
     * isActivated is always sent. The code value, its validTill, the offline flag and the blocked
     * flag are added only for a non-null, non-DEFAULT AppState. For example, a null code produces
     * an item holding just the action, the activation flag and the timestamp.
     */
    fun sendStateSynchronization(
        isActivated: Boolean,
        code: AppState?
    ) {
        val dataItem = Q1_2.f("/code_push_data_path_w").apply {
            i().putString("bp_code_type_of_action_w", "bp_code_da_state_synchronization")
            i().putBoolean("bp_code_app_is_activated_key", isActivated)
            if (code != null && code != AppState.DEFAULT) {
                i().putString("bp_code_app_state_code_key", code.code.value)
                // validTill is sent in its toString form, so the watch receives text rather than a
                // number.
                i().putString("bp_code_app_state_time_key", code.code.validTill.toString())
                i().putBoolean("bp_code_app_state_is_offline_key", code.code.isOffline)
                // This is true only for PinStatus.BLOCKED, so any other PIN status reads as false on
                // the watch.
                i().putBoolean("bp_code_app_state_pin_status_key", code.pinStatus == PinStatus.BLOCKED)
            }
            i().putString("bp_code_trigger_time_key", System.currentTimeMillis().toString())
        }
        sendDataItem(dataItem)
        Logger.log(ServiceLocator.logEntry(this, "WEARABLE_SERVICE_LOG: SEND IS ACTIVATED :$isActivated", "Invoked"))
    }

    /**
     * Carries only the action and the timestamp. It is the reply sent from both connectivity
     * checks in this file.
     */
    fun sendNoConnection() {
        val dataItem = Q1_2.f("/code_push_data_path_w").apply {
            i().putString("bp_code_type_of_action_w", "bp_code_da_no_connection")
            i().putString("bp_code_trigger_time_key", System.currentTimeMillis().toString())
        }
        sendDataItem(dataItem)
        Logger.log(ServiceLocator.logEntry(this, "WEARABLE_SERVICE_LOG: SEND NO CONNECTION", "Invoked"))
    }

    /**
     * wasSuccessful has no default, so every caller must state the outcome. The other fields
     * default to false or an empty message.
     */
    fun sendRequestCodeResult(
        message: String = "",
        wasSuccessful: Boolean,
        isWrongPin: Boolean = false,
        isTimeout: Boolean = false
    ) {
        val dataItem = Q1_2.f("/code_push_data_path_w").apply {
            i().putString("bp_code_type_of_action_w", "bp_code_da_request_code_result")
            i().putBoolean("bp_code_da_new_pin_confirm_result", wasSuccessful)
            i().putBoolean("bp_code_da_pin_confirm_is_wrong_pin", isWrongPin)
            i().putBoolean("bp_code_da_pin_confirm_is_pin_blocked", isTimeout)
            i().putString("bp_code_da_pin_confirm_message", message)
            i().putString("bp_code_trigger_time_key", System.currentTimeMillis().toString())
        }
        sendDataItem(dataItem)
        Logger.log(ServiceLocator.logEntry(this, "WEARABLE_SERVICE_LOG: SEND NEW PIN RESULT: $wasSuccessful", "Invoked"))
    }

    /**
     * The scope is cancelled first, so running flows stop before the state is reset to a default
     * State. super.onDestroy is called last.
     */
    override fun onDestroy() {
        scope.cancel()
        state = State()
        super.onDestroy()
    }

    /**
     * Every send method in this file, including the companion helpers, routes through here, so the
     * urgent setting applies to all replies.
     */
    fun sendDataItem(dataItem: Q1_2) {
        val putDataReq = dataItem.e().apply {
            // A zero deadline marks the item as urgent
            setUrgent()
        }
        dataClient.sendDataItem(putDataReq)
    }

    /**
     * These helpers take the service as an explicit argument, so callers that hold a service
     * reference can use them without an instance method.
     */
    companion object {
        /**
         * Checks connectivity first and sends a no-connection reply if there is none. Otherwise it
         * suspends on DenyAuthRequest against the service repository. BiometrySuccess leads to
         * deny result true and BiometryFailure to false. A result of any other type sends no
         * reply.
         */
        suspend fun runAuthFlow(service: MimeBexWearableService, id: String) {
            val applicationContext = service.applicationContext
            if (!hasInternet(applicationContext)) {
                service.sendNoConnection()
            } else {
                val result = DenyAuthRequest(id).execute(service.repository)

                when (result) {
                    is BiometrySuccess -> {
                        // This call runs only for a successful deny, before the reply is sent.
                        service.analytics.a("bp_auth_cancel", null)
                        sendDenyResult(service, true)
                    }

                    is BiometryFailure -> {
                        sendDenyResult(service, false)
                    }
                }
            }
        }

        /**
         * Copies the request id, reference, status value and merchant name into one reply under
         * the bp_code_da_auth_cred_result action.
         */
        fun sendAuthCredResult(service: MimeBexWearableService, data: AuthRequest) {
            val dataItem = Q1_2.f("/code_push_data_path_w").apply {
                i().putString(
                    "bp_code_type_of_action_w",
                    "bp_code_da_auth_cred_result"
                )
                i().putString("bp_code_auth_request_id_key", data.requestId)
                i().putString("bp_code_auth_request_reference_key", data.requestReference)
                i().putString("bp_code_auth_request_status_key", data.status.value)
                i().putString("bp_code_auth_request_merchant_name_key", data.merchantName)

                i().putString("bp_code_trigger_time_key", System.currentTimeMillis().toString())
            }
            service.sendDataItem(dataItem)
            Logger.log(
                ServiceLocator.logEntry(
                    service,
                    "WEARABLE_SERVICE_LOG: SEND AUTH cred size:${AuthRequest.CUTOFF_TIME}",
                    "Invoked"
                )
            )
        }

        /**
         * Called from runAuthFlow with true on BiometrySuccess and false on BiometryFailure.
         */
        fun sendDenyResult(service: MimeBexWearableService, result: Boolean) {
            val dataItem = Q1_2.f("/code_push_data_path_w").apply {
                i().putString("bp_code_type_of_action_w", "bp_code_da_deny_result")
                i().putBoolean("bp_code_deny_request_result_code", result)
                i().putString("bp_code_trigger_time_key", System.currentTimeMillis().toString())
            }
            service.sendDataItem(dataItem)
            Logger.log(
                ServiceLocator.logEntry(service, "WEARABLE_SERVICE_LOG: SEND DENY RESULT result:$result", "Invoked")
            )
        }

        /**
         * Returns false when there is no active network or its capabilities are unavailable.
         * Otherwise it reports whether the network declares the INTERNET capability, which is not
         * the same as confirmed, validated connectivity.
         */
        @Suppress("detekt:DEPRECATION")
        fun hasInternet(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }

}
