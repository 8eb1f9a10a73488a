package unnamed

/**
 * Holds a single ZeroDataSource reference that cannot be reassigned afterwards.
 */
class ValueWrapper5(val value: ZeroDataSource)
