/*
 * Static helper that forwards a boolean to
 * Notification.BigPictureStyle.showBigPictureWhenCollapsed.
 */
package unnamed;

import android.app.Notification;

public final class NotificationStyles {

    public static void setBigPictureWhenCollapsed(Notification.BigPictureStyle style, boolean load) {
        style.showBigPictureWhenCollapsed(load);
    }
}
