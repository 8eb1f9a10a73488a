/*
 * Reads and writes the onboarding-completed version string through one settings entry obtained at
 * construction.
 */
package unnamed

internal class OnboardingVersionHolder(settings: SettingsStore) : ValueHolder {

    private val versionStore = settings.getString("onboarding_version_is_completed_on_version")

    override fun get(): String = versionStore.value

    override fun setValue(value: String) {
        versionStore.value = value
    }
}
