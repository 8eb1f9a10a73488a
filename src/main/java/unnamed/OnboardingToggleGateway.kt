package unnamed

/**
 * The onboarding toggle gateway (ServiceBinding's and the onboarding repository's Callbacks) over the
 * debug menu's onboarding flags. The dynamic onboarding delegate clears the toggles; nothing in the
 * tree says what the four outcomes change, so they change nothing.
 */
class OnboardingToggleGateway(private val flags: DebugOnboardingFlags) : Callbacks {

    override fun onSuccess() {}

    override fun onError() {}

    override fun onCancel() {}

    override fun onRetry() {}

    override fun clear() {
        flags.onboardingDisabled.value = false
        flags.updateOnboardingDisabled.value = false
    }

    /** The debug screen's switches: turn the onboarding off, show it again, let its update show. */
    fun disableOnboarding() {
        flags.onboardingDisabled.value = true
    }

    fun updateOnboarding() {
        flags.onboardingDisabled.value = false
    }

    fun enableUpdate() {
        flags.updateOnboardingDisabled.value = false
    }
}
