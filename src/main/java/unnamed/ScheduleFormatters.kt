/*
 * Holds month and month-year formats in the device's default locale, alongside an injected
 * DateTimeFormatter.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale
import renrerel.kotlin.datetime.DateTimeFormatter

class ScheduleFormatters(
    val dateTimeFormatter: DateTimeFormatter
) {
    // LLLL — самостоятельная форма названия месяца (именительный падеж)
    val monthFormat = SimpleDateFormat("LLLL", Locale.getDefault())
    val monthYearFormat = SimpleDateFormat("LLLL yyyy", Locale.getDefault())
}
