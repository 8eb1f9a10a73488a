package unnamed

/**
 * setOnboardingCompletedUseCase of the home screen; the home view model only holds it.
 */
interface SetOnboardingCompletedUseCase
