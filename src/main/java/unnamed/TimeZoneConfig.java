/*
 * Shared instance whose timeout and time zone fields are always null.
 */
package unnamed;

import java.util.TimeZone;

public final class TimeZoneConfig {
    public static final TimeZoneConfig instance = new TimeZoneConfig();
    public final Long timeoutMillis = null;
    public final TimeZone timeZone = null;
}
