package unnamed

/**
 * A push about an appointment; resultId is the appointment's id and may be null.
 */
class AppointmentPushMessageModel(start: Long?, end: Long?, val resultId: Long?) : BaseRange(start, end)
