/*
 * Sealed status that is either idle or carries one message string.
 */
package unnamed

sealed class Status2 {
    object Idle : Status2()
    class Message2(val message: String) : Status2()
}
