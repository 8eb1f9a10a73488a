package unnamed

/**
 * Response of the first step of an appointment confirmation; only the common code and message are read.
 */
class AppointmentConfirmationStep1Response : ApiResponse2()
