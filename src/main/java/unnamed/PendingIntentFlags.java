/*
 * Works out once, at class load, the PendingIntent mutable flag for the running Android version,
 * or 0 where that version lacks it.
 */
package unnamed;

import android.os.Build;

public final class PendingIntentFlags {
    public static final int MUTABLE_FLAG;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // PendingIntent.FLAG_MUTABLE, only on Android S and later (including S previews on API 30)
        int flags = 33554432;
        // API 31 and up keeps the flag. API 30 keeps it only for a one-letter codename from S to
        // Z, so "REL" gives 0. Anything older also gives 0.
        if (sdkInt < 31) {
            if (sdkInt >= 30) {
                String codename = Build.VERSION.CODENAME;
                if (codename.length() != 1
                        || codename.charAt(0) < 'S'
                        || codename.charAt(0) > 'Z') {
                    flags = 0;
                }
            } else {
                flags = 0;
            }
        }
        MUTABLE_FLAG = flags;
    }
}
