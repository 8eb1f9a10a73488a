/*
 * Static app-ops helpers. One fetches the AppOpsManager through ServiceLocator and one reads the
 * context's op package name. The third checks an operation with checkOpNoThrow and falls back to a
 * fixed result when the manager is null.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsHelper2 {
    public static AppOpsManager getAppOpsManager(Context context) {
        Object object = ServiceLocator.get(context);

        return (AppOpsManager)object;
    }

    public static String getOpPackageName(Context context) {
        String string = context.getOpPackageName();

        return string;
    }

    // 1 is AppOpsManager.MODE_IGNORED, returned when no manager is available
    public static int checkOp(AppOpsManager appOpsManager, String op, int uid, String packageName) {
        if (appOpsManager == null) {
            return 1;
        }
        return appOpsManager.checkOpNoThrow(op, uid, packageName);
    }
}
