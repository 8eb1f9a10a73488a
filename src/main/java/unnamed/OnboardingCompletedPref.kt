/*
 * Exposes one boolean from the settings store as readable and writable state.
 */
package unnamed

internal class OnboardingCompletedPref(
    settings: SettingsStore
) : BooleanState, Marker8 {
    /**
     * Reads false until a value has been set.
     */
    private val completed = settings
        .getBoolean("onboarding_version_1_is_completed", false)

    override fun get(): Boolean = completed.value

    override fun set(value: Boolean) {
        completed.value = value
    }
}
