package unnamed

/**
 * Remembers whether the location permission was already asked for.
 */
interface LocationPermissionStore {
    var permissionWasRequested: Boolean

    fun markPermissionWasRequested()
}
