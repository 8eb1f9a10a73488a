package unnamed

/**
 * Holds one ReferralsRepository, exposed as the property named state.
 */
class StateHolder7(
        val state: ReferralsRepository
)
