/*
 * Reads a notification channel's name and discards it; returns nothing.
 */
package unnamed;

import android.app.NotificationChannel;

public final class NotificationChannelHelper {
    public static void logChannelName(NotificationChannel channel) {
        channel.getName();
    }
}
