package unnamed

/**
 * saveOnboardingViewVersionUseCase of the home screen; the home view model only holds it.
 */
interface DataHolder5
