package unnamed

/**
 * A push asking about a past appointment: lastAttempt is the appointment's id, message the text
 * the appointment screen shows. Either may be null.
 */
class TimeRangeEntry(start: Long?, end: Long?, val lastAttempt: Long?, val message: String?) : BaseRange(start, end)
