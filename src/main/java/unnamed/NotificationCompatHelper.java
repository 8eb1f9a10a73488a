/*
 * Static wrappers over two NotificationManager and Notification.Action.Builder methods that were
 * added in Android API level 29.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;

public final class NotificationCompatHelper {
    public static void disableNotificationDelegate(NotificationManager notificationManager) {
        // Passing null clears any notification delegate set earlier.
        notificationManager.setNotificationDelegate(null);
    }

    public static void setActionContextual(Notification.Action.Builder builder, boolean z) {
        // z is passed straight through and sets whether the action is marked contextual.
        builder.setContextual(z);
    }
}
