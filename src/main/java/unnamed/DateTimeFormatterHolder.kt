package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter

/**
 * Plain wrapper around a formatter instance; it adds no behaviour.
 */
internal class DateTimeFormatterHolder(
  val formatter: DateTimeFormatter
)
