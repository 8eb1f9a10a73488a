package unnamed

/**
 * Holds one RefreshSource; the reference cannot be reassigned after construction.
 */
class ValueHolder32(val value: RefreshSource)
