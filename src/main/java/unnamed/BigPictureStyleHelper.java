/*
 * Exposes one static call that sets a big-picture notification style's large icon.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class BigPictureStyleHelper {
  public static void setBigPictureLargeIcon(Notification.BigPictureStyle style, Icon icon) {
    style.bigLargeIcon(icon);
  }
}
