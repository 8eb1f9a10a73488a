/*
 * Dialog lifecycle states; Opened always carries its event, while Showing may carry none.
 */
package unnamed

sealed class DialogState {
    object Closing : DialogState()
    class Opened(val dialog: CheckInEvent) : DialogState()
    class Showing(val dialog: CheckInEvent?) : DialogState()
    object Hidden : DialogState()
    object Closed : DialogState()
}
