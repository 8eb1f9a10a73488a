/*
 * Exposes telemedicine counters, a session id and a registration flag as properties backed by a
 * SettingsStore. Each getter and setter looks up the entry by its key again and reads or writes
 * its value. Nothing is held in this object, and every change goes straight to the store. The
 * getter and setter of each property must use the same key string.
 */
package unnamed

class TelemedPrefs(val store: SettingsStore) : CellViewState {

    /**
     * The session id is the only String entry; all the counters are Int entries.
     */
    override var telemedSessionId: String
        get() = store.getString("telemed_session_id").value
        set(id) {
            store.getString("telemed_session_id").value = id
        }

    override var telemedMessagesSent: Int
        get() = store.getInt("telemed_messages_sent").value
        set(value) {
            store.getInt("telemed_messages_sent").value = value
        }

    override var telemedMessagesReceived: Int
        get() = store.getInt("telemed_messages_received").value
        set(value) {
            store.getInt("telemed_messages_received").value = value
        }

    override var telemedFilesSent: Int
        get() = store.getInt("telemed_files_sent").value
        set(value) {
            store.getInt("telemed_files_sent").value = value
        }

    override var telemedFilesReceived: Int
        get() = store.getInt("telemed_files_received").value
        set(value) {
            store.getInt("telemed_files_received").value = value
        }

    override var telemedResumed: Int
        get() = store.getInt("telemed_resumed").value
        set(value) {
            store.getInt("telemed_resumed").value = value
        }

    override var telemedConsultationsResumed: Int
        get() = store.getInt("telemed_consultations_resumed").value
        set(value) {
            store.getInt("telemed_consultations_resumed").value = value
        }

    /**
     * Only this entry is given an explicit default, false, and both its getter and its setter pass
     * that same default.
     */
    override var registeredViaApp: Boolean
        get() = store.getBoolean("registered_via_app", false).value
        set(value) {
            store.getBoolean("registered_via_app", false).value = value
        }

    override var appointmentsBooked: Int
        get() = store.getInt("appointments_booked").value
        set(value) {
            store.getInt("appointments_booked").value = value
        }

    override var appointmentsCancelled: Int
        get() = store.getInt("appointments_cancelled").value
        set(value) {
            store.getInt("appointments_cancelled").value = value
        }
}
