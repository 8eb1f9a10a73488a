package unnamed

/**
 * Read-only holder for one value that may be null.
 */
class ValueHolder34(val value: PagedLoader<Unit>?)
