/*
 * Reads a notification channel's vibration pattern and discards it. NotificationChannel needs
 * Android API 26 or later.
 */
package unnamed;

import android.app.NotificationChannel;

public final class NotificationChannelHelper3 {
    public static void readVibrationPattern(NotificationChannel notificationChannel) {
        notificationChannel.getVibrationPattern();
    }
}
