package unnamed

/**
 * What the home screen shows at start: the first-login onboarding, or the dynamic onboarding of
 * the dashboard.
 */
sealed class OnboardingEvent {
    object ShowOnboarding : OnboardingEvent()
    object ShowDynamicOnboarding : OnboardingEvent()
}
