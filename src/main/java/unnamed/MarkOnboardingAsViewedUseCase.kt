package unnamed

/**
 * It just holds the repository and adds no behaviour.
 */
class MarkOnboardingAsViewedUseCase(val repository: OnboardingRepository)
