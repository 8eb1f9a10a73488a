/*
 * Holds two default-locale formatters: "LLLL" gives the standalone month name, and "LLLL yyyy"
 * adds the four-digit year.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale
import renrerel.kotlin.datetime.DateTimeFormatter

class MonthLabelFormatters(val dateTimeFormatter: DateTimeFormatter) {

    val monthFormat = SimpleDateFormat("LLLL", Locale.getDefault())
    val monthYearFormat = SimpleDateFormat("LLLL yyyy", Locale.getDefault())
}
