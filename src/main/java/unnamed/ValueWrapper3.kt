package unnamed

/**
 * Holds one WrappedValue, fixed at construction and never reassigned.
 */
class ValueWrapper3(
    val value: WrappedValue,
)
