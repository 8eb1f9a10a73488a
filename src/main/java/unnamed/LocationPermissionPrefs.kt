/*
 * Records whether location permission was requested, backed by a boolean setting that defaults to
 * false; marking sets it to true.
 */
package unnamed

class LocationPermissionPrefs(
    prefs: SettingsStore,
) : LocationPermissionStore {
    private val pref = prefs.getBoolean("location_permission_was_requested", false)

    override var permissionWasRequested: Boolean by PreferenceDelegate(pref)

    override fun markPermissionWasRequested() {
        permissionWasRequested = true
    }
}
