package unnamed

/**
 * Holds one HeldService, fixed at construction, with no other state.
 */
class ServiceHolder7(
    val service: HeldService,
)
