/*
 * Looks up the NotificationManager system service by class from the given context and returns it
 * untyped.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationServiceHelper {

    public static Object getNotificationService(Context context) {
        return context.getSystemService(NotificationManager.class);
    }
}
