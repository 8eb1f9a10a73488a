package unnamed;

import android.app.NotificationChannel;

/**
 * Utility class for notification channel operations.
 */
public final class NotificationChannelHelper2 {

  /**
   * Reads the conversation ID from a notification channel.
   *
   * @param channel The notification channel to read from
   */
  public static void readConversationId(NotificationChannel channel) {
    // getConversationId exists only from Android API 30, so this must not run on older versions.
    channel.getConversationId();
  }
}
