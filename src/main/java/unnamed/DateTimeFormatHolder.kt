/*
 * Wraps a ResourceProvider, exposed through the formatter property.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter

class DateTimeFormatHolder(dateFormatter: DateTimeFormatter, val formatter: ResourceProvider)
