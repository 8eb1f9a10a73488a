package unnamed

/**
 * Holds one PaymentSource2.
 */
class ValueHolder8(val source: PaymentSource2)
