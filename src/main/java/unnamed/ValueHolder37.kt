package unnamed

/**
 * Holds one RequestInterceptor reference that cannot be reassigned after construction.
 */
class ValueHolder37(val value: RequestInterceptor)
