/*
 * Exposes two debug switches stored as boolean preferences under fixed keys, both false until set.
 */
package unnamed

class DebugOnboardingFlags(
	preferences: SettingsStore
) : DebugSettings {

	val onboardingDisabled: CustomSharedPreferenceProperty<Boolean> =
		preferences.getBoolean(
			key = "debug_menu_onboarding_disabled",
			defaultValue = false
		)

	val updateOnboardingDisabled: CustomSharedPreferenceProperty<Boolean> =
		preferences.getBoolean(
			key = "debug_menu_update_onboarding_disabled",
			defaultValue = false
		)
}
