package unnamed

/**
 * Holds a single read-only PaymentOrderApi reference and adds no behaviour.
 */
class ValueHolder18 constructor(
    val value: PaymentOrderApi
)
