package unnamed

/**
 * Outcome of sending a FAQ support question (ConsumerAdapter case 6): Retry resets the form,
 * Failure carries the message to show.
 */
sealed class Message2 {
    object Retry : Message2()
    class Failure(@JvmField val message: String?) : Message2()
}
