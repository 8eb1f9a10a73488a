package unnamed

/**
 * Pairs two dependencies, and neither can be replaced after construction.
 */
class ServiceBinding(
    val primary: OnboardingRepository,
    val secondary: Callbacks
)
