package unnamed

/**
 * Holds one CompletableProvider in a read-only property fixed at construction.
 */
class SourceHolder6(val owner: CompletableProvider)
