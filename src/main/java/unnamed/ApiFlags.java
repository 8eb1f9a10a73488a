/*
 * Holds a PendingIntent flag: FLAG_MUTABLE on API 31 and above, otherwise zero.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;

public final class ApiFlags {

  public static final int SDK31_FLAG = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
}
