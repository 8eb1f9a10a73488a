package unnamed

/**
 * Empty marker type with no fields or behaviour of its own.
 */
class EmptyState
