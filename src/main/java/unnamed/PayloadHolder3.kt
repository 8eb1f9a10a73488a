package unnamed

/**
 * Wraps one Payload; a null payload is accepted and kept.
 */
class PayloadHolder3(
    val payload: Payload?
)
