package unnamed

/**
 * Delivers the outcome of a permission request as a single Sentinel.
 */
interface PermissionCallback {
    fun onResult(result: Sentinel)
}
