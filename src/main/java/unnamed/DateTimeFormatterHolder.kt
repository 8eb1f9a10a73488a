/*
 * Holds one date-time formatter so it can be passed around as a single value.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter

class DateTimeFormatterHolder(
  val formatter: DateTimeFormatter
)
