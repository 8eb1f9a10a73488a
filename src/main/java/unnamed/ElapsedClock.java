/*
 * Reports milliseconds since boot, including deep sleep, unaffected by wall-clock changes.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedClock implements TimeSource {

    @Override
   public final long nowMillis() {
      return SystemClock.elapsedRealtime();
   }
}
