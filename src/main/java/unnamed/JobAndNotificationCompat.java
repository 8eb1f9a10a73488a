/*
 * Static wrappers over Android job and notification APIs: one sets a builder flag, the other reads
 * a channel property.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.job.JobInfo;

public final class JobAndNotificationCompat {
    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void readLightColor(NotificationChannel notificationChannel) {
        // The colour is read and discarded; nothing is returned.
        notificationChannel.getLightColor();
    }
}
