/*
 * Load outcome with three singleton states: failed, ready and empty.
 */
package unnamed

sealed class LoadState4 {
    object Failed : LoadState4()
    object Ready : LoadState4()
    object Empty : LoadState4()
}
