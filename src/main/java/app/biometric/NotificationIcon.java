/*
 * Two shared instances whose fixed integers are passed to KoinLogger and kept there as its level
 * field.
 */
package app.biometric;

public final class NotificationIcon extends KoinLogger {
    // Drawable resource ids.
    public static final NotificationIcon infoIcon = new NotificationIcon(2131230915);
    public static final NotificationIcon successIcon = new NotificationIcon(2131230914);

    public NotificationIcon(int iconRes) {
        super(iconRes);
    }
}
