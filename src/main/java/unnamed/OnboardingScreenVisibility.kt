/*
 * Tracks which onboarding screens have been shown, with every screen starting as false, and pushes
 * the whole map through the holder's relay after each change.
 */
package unnamed

import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen

class OnboardingScreenVisibility : ScreenVisibility {
    private val shownScreens =
        StateHolder3<MutableMap<OnboardingDynamicScreen, Boolean>>(
            OnboardingDynamicScreen.values().associateWith { false }.toMutableMap()
        )

    override fun markShown(screen: OnboardingDynamicScreen) {
        shownScreens.value[screen] = true
        // Emits after the write, so listeners receive the updated flag.
        shownScreens.relay.accept(shownScreens.value)
    }

    override fun isShown(screen: OnboardingDynamicScreen): Boolean =
        shownScreens.value[screen].booleanOrFalse()
}
