/*
 * A closed set of three singleton states, so when-expressions over them can be exhaustive.
 */
package unnamed

sealed class Sentinel {
    object Absent: Sentinel()
    object Pending: Sentinel()
    object Ready: Sentinel()
}
