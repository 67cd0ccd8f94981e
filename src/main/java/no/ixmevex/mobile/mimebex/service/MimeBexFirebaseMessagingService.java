/*
 * Firebase Cloud Messaging service that turns incoming data messages and token refreshes into
 * launched coroutines. onMessageReceived reads the event, title and body keys from the data map
 * and starts a PushEventCoroutine; a message with no data, or with no non-blank event, is only
 * logged as an error. onNewToken wraps the new token and starts a RefreshCoroutine. Both callbacks
 * build a fresh coroutine scope from ClientConfig.instance plus a name, and return without waiting
 * for the launched work.
 */
package no.ixmevex.mobile.mimebex.service;

import app.mimebex.request.RequestHandler2;
import kotlinx.coroutines.CoroutineScopeKt;
import diagnostics.LogFormatter;
import logging.ClientConfig;
import kotlinx.coroutines.CoroutineName;
import logging.Logger2;
import com.google.firebase.messaging.RemoteMessage;
import app.network.NotificationHandler;
import app.push.PushEventCoroutine;
import app.push.RefreshCoroutine;
import support.KotlinSupport;
import text.StringHelper;
import util.ReflectionSupport;
import auth.FirebaseToken;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

public final class MimeBexFirebaseMessagingService extends FirebaseMessagingService {

    //region Fields

    public static final int DEFAULT_VALUE;

    /**
     * Resolved from the Koin scope while the service object is being constructed, so it is
     * available before onCreate runs.
     */
    public final RequestHandler2 syncService = (RequestHandler2) LogFormatter.koinScope(this)
            .resolve(null, ReflectionSupport.kotlinClass(RequestHandler2.class), null);

    public final NotificationHandler tokenStore = (NotificationHandler) LogFormatter.koinScope(this)
            .resolve(null, ReflectionSupport.kotlinClass(NotificationHandler.class), null);

    static {
        DEFAULT_VALUE = 0;
    }

    //endregion

    //region onMessageReceived

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Map map = remoteMessage.getData();
        if (map != null && !map.isEmpty()) {
            Logger2.debug(
                LogFormatter.format(
                    this, "onMessageReceived", "Message data payload: " + remoteMessage.getData()
                )
            );

            String eventString = remoteMessage.getData().get("event");
            // A missing or blank event drops the message with an error log; title and body may be
            // absent and fall back to the empty string, so the coroutine never receives null for
            // them.
            if (eventString != null && !StringHelper.isBlank(eventString)) {
                String title = remoteMessage.getData().get("title");
                if (title == null) {
                    title = "";
                }

                String body = remoteMessage.getData().get("body");
                if (body == null) {
                    body = "";
                }

                // A new scope is built for each message, with a coroutine name that identifies
                // where the work came from; the callback returns as soon as the coroutine is
                // started.
                KotlinSupport.launch(
                    CoroutineScopeKt.CoroutineScope(ClientConfig.instance.plus(
                        new CoroutineName("FirebaseMessagingService.onMessageReceived")
                    )), null, null,
                    new PushEventCoroutine(eventString, this, title, body, null), 3
                );
                return;
            }

            Logger2.error(
                LogFormatter.format(this, "onMessageReceived", "Invoked"),
                new IllegalStateException("EncryptedEventString null or empty")
            );
            return;
        }

        // The notification part, as the messaging library parses it from the message.
        RemoteMessage.Notification firstNotification = remoteMessage.getNotification();
        RemoteMessage.Notification n = firstNotification;
        // Reached only when the data map is null or empty; a notification body, if there is one,
        // is logged as a warning, and the error below is logged in every case.
        if (n != null) {
            String body = n.getBody();
            Logger2.warn(
                LogFormatter.format(this, "onMessageReceived", "Message Notification Body: " + body)
            );
        }

        Logger2.error(
            LogFormatter.format(this, "onMessageReceived", "Invoked"),
            new IllegalStateException("remoteMessage.data is null or empty")
        );
    }

    //endregion

    //region onNewToken

    @Override
    public final void onNewToken(String token) {
        // The token is wrapped once, and that same FirebaseToken is logged and handed to
        // RefreshCoroutine together with this service.
        FirebaseToken firebaseToken = new FirebaseToken(token);

        Logger2.debug(
                LogFormatter.format(this, "onNewToken", "Token: " + firebaseToken));

        KotlinSupport.launch(
            CoroutineScopeKt.CoroutineScope(ClientConfig.instance.plus(
                new CoroutineName("FirebaseMessagingService.onNewToken")
            )), null, null,
            new RefreshCoroutine(firebaseToken, this, null), 3
        );
    }

    //endregion

    //region Lifecycle

    @Override
    public final void onCreate() {
        super.onCreate();
        Logger2.info(
            LogFormatter.format(this, "onCreate", "Invoked")
        );
    }

    @Override
    public final void onDestroy() {
        Logger2.info(
            LogFormatter.format(this, "onDestroy", "Invoked")
        );
        super.onDestroy();
    }

    //endregion
}
