package unnamed

/**
 * State of a check-in status update on the appointment details screen: Empty while the update
 * runs, Loading once it was sent, Error with the message to show when it failed.
 */
sealed class CheckInStatus {
    object Empty : CheckInStatus()
    // The status was sent; any state other than Empty hides the progress.
    object Loading : CheckInStatus()
    class Error(val message: String) : CheckInStatus()
}
