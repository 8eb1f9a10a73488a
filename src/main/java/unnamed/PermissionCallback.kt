/*
 * Functional interface, so a lambda that takes the Sentinel result can implement it.
 */
package unnamed

fun interface PermissionCallback {
    fun onResult(result: Sentinel)
}
