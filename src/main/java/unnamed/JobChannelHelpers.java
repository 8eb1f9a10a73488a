/*
 * Static helpers that pass a storage-not-low requirement to a job builder and query a notification
 * channel's vibration setting.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.job.JobInfo;

public final class JobChannelHelpers {
    public static void setStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static void checkVibrationEnabled(NotificationChannel notificationChannel) {
        notificationChannel.shouldVibrate();
    }
}
