/*
 * Works out once, at class load, which PendingIntent mutability flag to use for the running
 * platform version.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentFlags2 {

  // FLAG_MUTABLE on Android S and on R preview builds named S..Z, otherwise 0
  public static final int PENDING_INTENT_FLAG;

  static {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PENDING_INTENT_FLAG = PendingIntent.FLAG_MUTABLE;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      String codeName = Build.VERSION.CODENAME;
      // Example: codename "S" on an R build gives FLAG_MUTABLE, while "REL" fails the length check
      // and gives 0.
      if (codeName.length() == 1 && codeName.charAt(0) >= 'S' && codeName.charAt(0) <= 'Z') {
        PENDING_INTENT_FLAG = PendingIntent.FLAG_MUTABLE;
      } else {
        PENDING_INTENT_FLAG = 0;
      }
    } else {
      PENDING_INTENT_FLAG = 0;
    }
  }

}
