/*
 * Cancels app notifications and reports whether the app may show them, working through the
 * application context and the b field of a G_2 built from that context. Each cancel call is logged
 * through Logger before it runs.
 */
package app.biometric;

import A.G_2;

import B.j_2;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.network.NotificationHandler;
import app.preferences2.RemoteConfigProvider;

import logging.LogFormatter;

import logging.Logger;

public final class NotificationController implements NotificationHandler {
    public final Context context;
    public final G_2 notificationManager;
    public final RemoteConfigProvider remoteConfigStorage;

    public NotificationController(Application context, RemoteConfigProvider remoteConfigStorage) {
        N3.G_2.o("context", context);
        N3.G_2.o("remoteConfigStorage", remoteConfigStorage);
        this.remoteConfigStorage = remoteConfigStorage;
        // Keeping the application context instead of the passed object ties the controller to the
        // process rather than to any single component.
        Context applicationContext = context.getApplicationContext();
        N3.G_2.n("getApplicationContext(...)", applicationContext);
        this.context = applicationContext;
        this.notificationManager = new G_2(this.context);
    }

    public void cancelAuthNotification(String requestId) {
        N3.G_2.o("requestId", requestId);
        Logger.log(LogFormatter.format(this, "cancelAuthNotification", "requestId: ".concat(requestId)));
        // The notification id is requestId.hashCode() with a null tag, so the posting side must
        // use the same id. Two request ids with equal hash codes cancel each other's notification.
        this.notificationManager.b.cancel(null, requestId.hashCode());
    }

    public void cancelAllNotifications() {
        Logger.log(LogFormatter.format(this, "cancelAllNotifications", "Invoked"));
        this.notificationManager.b.cancelAll();
    }

    public boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33, the POST_NOTIFICATIONS runtime permission alone decides, and 0 is
            // PackageManager.PERMISSION_GRANTED.
            return j_2.a(this.context, "android.permission.POST_NOTIFICATIONS") == 0;
        }
        // Below API 33, both the app-wide switch and the auth channel's importance must allow
        // notifications; importance 0 means that channel is blocked.
        return this.notificationManager.b.areNotificationsEnabled()
                && this.context.getSystemService(NotificationManager.class)
                        .getNotificationChannel("no.ixmevex.mobile.mimebex.notification.AUTH_CHANNEL")
                        .getImportance() > 0;
    }
}
