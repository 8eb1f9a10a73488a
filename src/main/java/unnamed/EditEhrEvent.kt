package unnamed

/**
 * Events of the EHR name dialog, read by EditEhrStateObserver.
 */
sealed class EditEhrEvent {

    object Saved : EditEhrEvent()

    class Error(val description: String?) : EditEhrEvent()

    object NoConnection : EditEhrEvent()

    object Renaming : EditEhrEvent()

    object Dismiss : EditEhrEvent()

    object Pending : EditEhrEvent()
}
