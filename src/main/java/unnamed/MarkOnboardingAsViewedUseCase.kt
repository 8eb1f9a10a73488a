package unnamed

/**
 * Tells the server that an onboarding version was shown; the repository does the call.
 */
class MarkOnboardingAsViewedUseCase(val repository: OnboardingRepository)
