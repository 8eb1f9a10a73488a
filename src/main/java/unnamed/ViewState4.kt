/*
 * Two view states: the singleton Idle, and Empty, created per instance.
 */
package unnamed

sealed class ViewState4 {
    object Idle : ViewState4()
    class Empty : ViewState4()
}
