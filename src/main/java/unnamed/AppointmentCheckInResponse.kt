package unnamed

/**
 * Answer to a check-in: only the common response fields are read.
 */
class AppointmentCheckInResponse : ApiResponse2()
