package unnamed

/**
 * Holds one ResourceProvider, fixed at construction and never reassigned.
 */
class ValueWrapper3(
    val value: ResourceProvider,
)
