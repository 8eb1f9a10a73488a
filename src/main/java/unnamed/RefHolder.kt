package unnamed

/**
 * Wraps one AnxietyTestGateway in a read-only property.
 */
class RefHolder(val value: AnxietyTestGateway)
