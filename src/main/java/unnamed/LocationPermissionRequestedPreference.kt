package unnamed

/**
 * Whether the location permissions were asked for already: the departments lists' "set permission was requested"
 * (ModelHolder's model) and "check permission was requested" (ResponseHolder2's source) in one flag, kept in the app's
 * preferences store as BonusInfoPreference keeps its flag.
 */
class LocationPermissionRequestedPreference(preferencesAdapter: PreferencesStore) : HeldModel, LocationSource {

    private val requested = preferencesAdapter.getBoolean("location_permission_was_requested", false)

    override fun openMap() {
        requested.value = true
    }

    override fun isEnabled(): Boolean = requested.value
}
