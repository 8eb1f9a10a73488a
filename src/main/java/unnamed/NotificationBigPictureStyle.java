/*
 * Applies a big-picture layout to the platform builder held by a NotificationBuilder. It sets the
 * picture and a null big content title, may replace the large icon shown when expanded, and on API
 * 31 and above sets the when-collapsed flag to false and the summary text to null. The
 * hasLargeIcon flag decides whether the icon is touched at all, and clearBigLargeIcon sets that
 * flag with a null icon so that apply passes null. Each nested helper wraps one platform call.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationBigPictureStyle extends NotificationStyle {
    public Bitmap bigPicture;
    public IconCompat icon;
    public boolean hasLargeIcon = false;

    @Override
    public final String getStyleName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }

    @Override
    public final void apply(NotificationBuilder notificationBuilder) {
        int i = Build.VERSION.SDK_INT;
        Notification.BigPictureStyle bigContentTitle = new Notification.BigPictureStyle(notificationBuilder.platformBuilder).setBigContentTitle(null)
                .bigPicture(this.bigPicture);
        // With hasLargeIcon false, the large icon already on the builder is left as it is.
        if (this.hasLargeIcon) {
            IconCompat iconCompat = this.icon;
            if (iconCompat == null) {
                Api16Helper.bigLargeIcon(bigContentTitle, null);
            } else {
                // From API 23 the IconCompat is converted to a platform Icon using the builder's
                // context.
                if (i >= 23) {
                    Api23Helper.bigLargeIcon(bigContentTitle, iconCompat.toIcon(notificationBuilder.context));
                } else {
                    int i2 = iconCompat.mType;
                    if (i2 == -1 && i >= 23) {
                        i2 = IconCompat.Api23Impl.getType(iconCompat.mObj1);
                    }
                    // Below API 23 an icon whose mType is 1 is passed on as its mObj1 cast to
                    // Bitmap. Any other type clears the big large icon with null.
                    if (i2 == 1) {
                        IconCompat iconCompat2 = this.icon;
                        int i3 = iconCompat2.mType;
                        Bitmap bitmap2 = null;
                        if (i3 == -1 && i >= 23) {
                            Object obj = iconCompat2.mObj1;
                            if (obj instanceof Bitmap) {
                                bitmap2 = (Bitmap) obj;
                            }
                        } else if (i3 == 1) {
                            bitmap2 = (Bitmap) iconCompat2.mObj1;
                        } else if (i3 == 5) {
                            bitmap2 = IconCompat.createLegacyIconFromAdaptiveIcon((Bitmap) iconCompat2.mObj1, true);
                        } else {
                            throw new IllegalStateException("called getBitmap() on " + iconCompat2);
                        }
                        Api16Helper.bigLargeIcon(bigContentTitle, bitmap2);
                    } else {
                        Api16Helper.bigLargeIcon(bigContentTitle, null);
                    }
                }
            }
        }
        if (i >= 31) {
            Api31Helper.setWhenCollapsed(bigContentTitle, false);
            Api31Helper.setSummaryText(bigContentTitle, null);
        }
    }

    /**
     * Makes a later apply pass null to bigLargeIcon, because hasLargeIcon is true while icon is
     * null.
     */
    public final void clearBigLargeIcon() {
        this.icon = null;
        this.hasLargeIcon = true;
    }

    public static final class Api16Helper {
        public static void bigLargeIcon(Notification.BigPictureStyle bigPictureStyle, Bitmap bitmap) {
            bigPictureStyle.bigLargeIcon(bitmap);
        }
    }

    public static final class Api23Helper {
        public static void bigLargeIcon(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
            IIcon2.setBigLargeIcon(bigPictureStyle, icon);
        }
    }

    public static final class Api31Helper {
        public static void setSummaryText(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
            ISummaryText.setSummaryText(bigPictureStyle, charSequence);
        }

        public static void setWhenCollapsed(Notification.BigPictureStyle bigPictureStyle, boolean z) {
            IWhenCollapsed.setWhenCollapsed(bigPictureStyle, z);
        }
    }
}
