package unnamed

/**
 * Keeps what the headache fake-door test recorded for the user; cleared on logout.
 */
interface HeadacheFakeDoorGateway {

    fun clear()
}
