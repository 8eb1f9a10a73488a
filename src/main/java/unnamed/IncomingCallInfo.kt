package unnamed

/**
 * A call offered to the patient: who calls, the conversation the call belongs to (null when the
 * call came without one) and whether the caller sends video.
 */
data class IncomingCallInfo(
    val displayName: String,
    val conferenceId: String?,
    val video: Boolean
)
