package unnamed

/**
 * Response of the third registration step; only the common code and message are read.
 */
class RegistrationStep3Response : ApiResponse2()
