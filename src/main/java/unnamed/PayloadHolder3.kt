package unnamed

/**
 * Wraps one ChatDetailsRepository; a null one is accepted and kept.
 */
class PayloadHolder3(
    val payload: ChatDetailsRepository?
)
