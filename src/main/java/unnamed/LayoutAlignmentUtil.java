/*
 * Holds two unrelated static helpers: one sets a StaticLayout builder's alignment, the other
 * returns the grant code for UPDATE_DEVICE_STATS.
 */
package unnamed;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;

public final class LayoutAlignmentUtil {
    public static void setLayoutAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static int checkUpdateDeviceStatsPermission(Context context) {
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }
}
