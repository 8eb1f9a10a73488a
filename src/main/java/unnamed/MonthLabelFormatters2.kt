/*
 * Holds month and month-with-year formats for the default locale, using the standalone month-name
 * pattern.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

import renrerel.kotlin.datetime.DateTimeFormatter

class MonthLabelFormatters2(val dateTimeFormatter: DateTimeFormatter) {
    val monthFormat = SimpleDateFormat("LLLL", Locale.getDefault());
    val monthYearFormat = SimpleDateFormat("LLLL yyyy", Locale.getDefault())
}
