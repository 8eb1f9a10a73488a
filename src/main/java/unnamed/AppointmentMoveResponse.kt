package unnamed

/**
 * Answer to moving an appointment: only the common response fields are read.
 */
class AppointmentMoveResponse : ApiResponse2()
