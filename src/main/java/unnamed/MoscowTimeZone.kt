/*
 * Holds the Moscow ZoneId, resolved once through java.util.TimeZone at object initialization.
 */
package unnamed

import java.time.ZoneId
import java.util.TimeZone

object MoscowTimeZone {

    private const val DEFAULT_TIME_ZONE = "Europe/Moscow"

    val MOSCOW_ZONE: ZoneId = ZoneId.of(TimeZone.getTimeZone(DEFAULT_TIME_ZONE).id)

}
