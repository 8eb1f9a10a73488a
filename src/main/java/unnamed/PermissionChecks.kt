package unnamed

object PermissionChecks {

    /** Whether every permission in a multiple-permissions result was granted. */
    @JvmStatic
    fun allGranted(results: Map<*, *>): Boolean = results.values.all { it == true }
}
