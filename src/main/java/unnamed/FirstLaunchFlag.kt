/*
 * Settings-backed first-launch flag that reads true until reset stores false.
 */
package unnamed

class FirstLaunchFlag(settings: SettingsStore) : BooleanState2 {

  private val firstLaunch = settings.getBoolean("firs_app_launch", true)

  override fun get(): Boolean {
    return firstLaunch.value
  }

  override fun reset() {
    firstLaunch.value = false
  }
}
