/*
 * Converts wall-clock times between the fixed server zone and the device's current default zone.
 * Each function reads its input as local to one zone and returns the same instant as local time in
 * the other.
 */
package unnamed

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone

object ServerTimeZones {

    val serverTimeZone: ZoneId = ZoneId.of(TimeZone.getTimeZone("Europe/Moscow").id)

    fun toLocalTime(datetime: LocalDateTime): LocalDateTime {
        val serverDateTime = ZonedDateTime.of(datetime, serverTimeZone)
        return serverDateTime.withZoneSameInstant(ZoneId.of(TimeZone.getDefault().id)).toLocalDateTime()
    }

    fun toServerTime(datetime: LocalDateTime): LocalDateTime {
        val currentTimeZone = ZoneId.of(TimeZone.getDefault().id)
        return datetime.atZone(currentTimeZone).withZoneSameInstant(serverTimeZone).toLocalDateTime()
    }
}
