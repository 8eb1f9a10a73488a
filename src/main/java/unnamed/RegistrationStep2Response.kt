package unnamed

/**
 * Response of the second registration step: the status and data of DataHolder3, which
 * ErrorBodyConverter3 reads.
 */
class RegistrationStep2Response : DataHolder3()
