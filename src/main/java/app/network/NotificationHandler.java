package app.network;

/** The app's notifications: push login requests shown and cancelled, and whether they may show. */
public interface NotificationHandler {
    /** Removes the notification of one login request. */
    void cancelAuthNotification(String requestId);

    /** Removes every notification of the app. */
    void cancelAllNotifications();

    /** Whether the user allows the app's notifications. */
    boolean areNotificationsEnabled();
}
