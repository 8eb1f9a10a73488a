/*
 * Wraps one DateTimeFormatter so it can be passed around as a single value.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter

class DateFormatterHolder(val formatter: DateTimeFormatter)
