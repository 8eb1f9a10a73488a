/*
 * Holds one date-time formatter, exposed as a read-only property.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter

class DateFormatterHolder2(
        val formatter: DateTimeFormatter
)
