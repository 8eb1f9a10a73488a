/*
 * Formats a date-time as 24-hour HH:mm after ServerTimeZones converts it to local time, for
 * example 09:05 for five past nine.
 */
package unnamed

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object TimeFormatter {

    internal val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    fun format(datetime: LocalDateTime): String {
        val localTime = ServerTimeZones.toLocalTime(datetime)
        return timeFormatter.format(localTime)
    }
}
