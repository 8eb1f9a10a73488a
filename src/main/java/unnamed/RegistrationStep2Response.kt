package unnamed

/**
 * Response of the second registration step; only the common code and message are read.
 */
class RegistrationStep2Response : ApiResponse2()
