package unnamed

/**
 * What the check-in flow of the appointment details screen shows next; the bottom sheets report the
 * user's choice back with one of these.
 */
sealed class CheckInEvent {

    /** Check-in sheet; [value] is the number of minutes left. */
    class ExpiredStatus(val value: Int) : CheckInEvent()

    /** "On my way" sheet for the given minutes. */
    class OnMyWayStatus(val value: Int) : CheckInEvent()

    /** Arrived: [value] is the cabinet. */
    class ScheduledStatus(val value: String, val queueNumber: Int) : CheckInEvent()

    /** Late: [value] is the doctor's name. */
    class PendingStatus(val value: String, val queueNumber: Int) : CheckInEvent()

    /** A message to show. */
    class ReadyStatus(val value: String) : CheckInEvent()

    /** The "will be late" sheet. */
    object ClosedStatus : CheckInEvent()

    /** Will be on time: [value] is the cabinet. */
    class RemainingStatus(val value: String, val queueNumber: Int) : CheckInEvent()
}
