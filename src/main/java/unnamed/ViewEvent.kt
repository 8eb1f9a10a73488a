/*
 * Closed set of one-off view events: cancel, or show a toast.
 */
package unnamed

sealed class ViewEvent {
    object Cancel : ViewEvent()
    class ShowToast(val text: String) : ViewEvent()
}
