/*
 * Calls isImportantConversation on a notification channel and discards the result.
 */
package unnamed;

import android.app.NotificationChannel;

public final class ChannelHelper {
    public static void checkImportantConversation(NotificationChannel channel) {
        channel.isImportantConversation();
    }
}
