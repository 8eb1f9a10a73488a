/*
 * Looks up the android.icu TimeZone whose ID is "UTC".
 */
package unnamed;

import android.icu.util.TimeZone;

public final class UtcTimeZone {
    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }
}
