/*
 * Handles one push message. ProcessPushEvent fetches the outcome for requestId through the sync
 * service, and every branch returns that outcome unchanged. A failure is logged with its error,
 * and an empty request is logged as an error. A request in a terminal status has its notification
 * cancelled. Any other request gets a max-priority notification with open, confirm and deny
 * actions, and a separate coroutine then forwards it to a wearable. Both request branches require
 * service.tokenStore to be a NotificationController; otherwise the cast throws ClassCastException.
 */
package app.push

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess
import app.biometric.NotificationController
import app.mimebex.request.ProcessPushEvent
import logging.LogFormatter
import app.trace.Logger2
import auth.AuthRequest
import auth.Status
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import no.ixmevex.mobile.mimebex.service.MimeBexFirebaseMessagingService
import no.ixmevex.mobile.mimebex.ui.activity.AuthActivity

class PushEventCoroutine(
    private val requestId: String,
    private val service: MimeBexFirebaseMessagingService,
    private val title: String,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to run so the class can be launched as a coroutine block; the returned outcome is
     * dropped here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        run(scope)
    }

    suspend fun run(scope: CoroutineScope) = when (val biometryOutcome = ProcessPushEvent(requestId).execute(
            service.syncService)) {
        is BiometryFailure -> {
            // A failure is only logged; nothing is shown or cancelled.
            Logger2.logException(LogFormatter.format(service, "onMessageReceived", "Invoked"),
                    biometryOutcome.error)
            biometryOutcome
        }

        is BiometrySuccess -> {
            val authRequest = biometryOutcome.value
            // AuthRequest.EMPTY marks a success that carries no request, so nothing is shown or
            // cancelled.
            if (authRequest == AuthRequest.EMPTY) {
                Logger2.logError(LogFormatter.format(scope, "ProcessPushEvent",
                        "Error processing push"))
                biometryOutcome
            } else {
                val status = authRequest.status
                if (status in Status.TERMINAL_VALUES) {
                    // A terminal request needs no prompt, so its notification is withdrawn.
                    val controller = service.tokenStore as NotificationController
                    controller.cancelAuthNotification(authRequest.requestId)
                } else {
                    val controller = service.tokenStore as NotificationController
                    val authRequestId = authRequest.requestId
                    val expireTime = authRequest.expireTime
                    Logger2.log(LogFormatter.format(controller, "showAuthNotification",
                            "requestId: $authRequestId"))
                    // The three PendingIntents share the request code authRequestId.hashCode() but
                    // differ in action, so Android keeps them as separate intents.
                    // FLAG_UPDATE_CURRENT refreshes the request-id extra on an existing match, and
                    // FLAG_IMMUTABLE stops receivers from changing it.
                    val openIntent = PendingIntent.getActivity(controller.context, authRequestId.hashCode(),
                            Intent(controller.context, AuthActivity::class.java)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .setAction("no.ixmevex.mobile.mimebex.intent.action.PUSH_OPEN")
                                    .putExtra("no.ixmevex.mobile.mimebex.key.AUTH_NOTIFICATION_REQUEST_ID",
                                            authRequestId),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    val confirmIntent = PendingIntent.getActivity(controller.context, authRequestId.hashCode(),
                            Intent(controller.context, AuthActivity::class.java)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .setAction("no.ixmevex.mobile.mimebex.intent.action.PUSH_CONFIRM")
                                    .putExtra("no.ixmevex.mobile.mimebex.key.AUTH_NOTIFICATION_REQUEST_ID",
                                            authRequestId),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    // Deny is added as an action before confirm, so it shows first. The
                    // notification's time is set to the expiry with a count-down chronometer, so a
                    // request expiring 90 seconds after posting shows 1:30 and ticks toward zero.
                    val denyIntent = PendingIntent.getActivity(controller.context, authRequestId.hashCode(),
                            Intent(controller.context, AuthActivity::class.java)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .setAction("no.ixmevex.mobile.mimebex.intent.action.PUSH_DENY")
                                    .putExtra("no.ixmevex.mobile.mimebex.key.AUTH_NOTIFICATION_REQUEST_ID",
                                            authRequestId),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    // Counts down to the request's expiry; wearables get a dismissal id tied to the request
                    val builder = NotificationCompat.Builder(controller.context,
                            "no.ixmevex.mobile.mimebex.notification.AUTH_CHANNEL")
                            .setSmallIcon(2131230897)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setContentIntent(openIntent)
                            .setColor(ContextCompat.getColor(controller.context, 2131099704))
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .addAction(0, controller.remoteConfigStorage.getRemoteString("auth_notification_button_deny"),
                                    denyIntent)
                            .addAction(0, controller.remoteConfigStorage.getRemoteString("auth_notification_button_confirm"),
                                    confirmIntent)
                            .setWhen(expireTime.toInstant().toEpochMilli())
                            .setUsesChronometer(true)
                            .addExtras(Bundle())
                            .setChronometerCountDown(true)
                            .extend(NotificationCompat.WearableExtender()
                                    .setDismissalId(authRequestId)
                                    .setBridgeTag("bp_mobile_only"))
                    // The notification is built either way but posted only when POST_NOTIFICATIONS
                    // is granted. Without that permission, the wearable forward below still runs.
                    if (ContextCompat.checkSelfPermission(controller.context,
                                    "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                        // The id is authRequestId.hashCode(), so a later push for the same request
                        // replaces its notification instead of adding a second one.
                        controller.notificationManager.b.notify(authRequestId.hashCode(), builder.build())
                    }
                    // Launched without waiting, so run returns at once while the forward
                    // continues; cancelling scope also cancels the forward.
                    scope.launch { PushWearableCoroutine(service, authRequest, title, message).run() }
                }
                biometryOutcome
            }
        }
    }
}
