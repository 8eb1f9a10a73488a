package unnamed

/**
 * isResumedSessionUseCases of the appointment details, appointments list and telemed end screens.
 */
interface Dispatcher {
    /** Whether the telemed session behind [link] was entered before (a resumed consultation). */
    fun isResumed(link: String): Boolean
}
