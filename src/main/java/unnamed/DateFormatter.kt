package unnamed

/**
 * Holds the parser whose format a typed date is checked against.
 */
class DateFormatter(@JvmField val DATE_FORMAT: DateParser)
