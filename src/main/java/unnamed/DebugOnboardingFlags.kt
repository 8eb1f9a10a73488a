package unnamed

class DebugOnboardingFlags(
	preferences: PreferencesStore
) : DebugSettings {

	/**
	 * Both flags default to false, so onboarding stays enabled until set.
	 */
	val onboardingDisabled: MutableValue<Boolean> =
		preferences.getBoolean(
			key = "debug_menu_onboarding_disabled",
			defaultValue = false
		)

	val updateOnboardingDisabled: MutableValue<Boolean> =
		preferences.getBoolean(
			key = "debug_menu_update_onboarding_disabled",
			defaultValue = false
		)
}
