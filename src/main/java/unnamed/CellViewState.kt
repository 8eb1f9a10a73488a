package unnamed

/**
 * The usage counters kept in preferences (TelemedPrefs): the current telemed session, messages and
 * files sent and received, resumed consultations, registration through the app and appointments
 * booked and cancelled. SessionCounterDelegate counts on them.
 */
interface CellViewState {
    var telemedSessionId: String
    var telemedMessagesSent: Int
    var telemedMessagesReceived: Int
    var telemedFilesSent: Int
    var telemedFilesReceived: Int
    var telemedResumed: Int
    var telemedConsultationsResumed: Int
    var registeredViaApp: Boolean
    var appointmentsBooked: Int
    var appointmentsCancelled: Int
}
