package unnamed

/**
 * Wraps a single non-null target, fixed at construction.
 */
class ValueHolder31(val faqRepository: FaqGateway)
