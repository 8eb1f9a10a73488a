package unnamed

import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen

/**
 * Which screens' onboarding has already been shown.
 */
interface ScreenVisibility {
    fun markShown(screen: OnboardingDynamicScreen)

    fun isShown(screen: OnboardingDynamicScreen): Boolean
}
