package unnamed

/**
 * Holds one AnalyzesService, fixed at construction, with no other state.
 */
class ServiceHolder7(
    val service: AnalyzesService,
)
