package unnamed

/**
 * Holds one PaymentSource2; internal, so visible only within this module.
 */
internal class ValueHolder8(val source: PaymentSource2)
