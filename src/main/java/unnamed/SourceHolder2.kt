package unnamed

/**
 * Holds one ServiceRequestSource, set once at construction; no behaviour.
 */
class SourceHolder2(
    val source: ServiceRequestSource,
)
