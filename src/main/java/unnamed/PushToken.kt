package unnamed

/**
 * Push token model.
 *
 * @param value token value [String].
 */
data class PushToken(
    val value: String
)
