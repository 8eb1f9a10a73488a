package unnamed

/**
 * Holds a Payload value and adds no behavior of its own.
 */
class PayloadHolder(val payload: Payload)
