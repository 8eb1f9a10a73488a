package unnamed

/**
 * Response of the second registration step: the status and data of EhrSearchStatusResponse, which
 * ErrorBodyConverter3 reads.
 */
class RegistrationStep2Response : EhrSearchStatusResponse()
