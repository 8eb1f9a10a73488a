/*
 * Static helpers that pass values straight to platform builder setters for notification action
 * authentication and content info flags.
 */
package unnamed;

import android.app.Notification;
import android.view.ContentInfo;

public final class BuilderCompat {
    public static void setActionAuthenticationRequired(Notification.Action.Builder builder,
            boolean z) {
        builder.setAuthenticationRequired(z);
    }

    public static void setContentInfoFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }
}
